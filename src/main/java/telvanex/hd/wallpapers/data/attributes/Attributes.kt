/*
 * Data-layer filter attributes that expose their single wide-image string only through a
 * visitor-style mapper; DomainAttributesMapper turns that string into an
 * AttributesEntity.WideImageAttributesEntity for the domain layer.
 */
package telvanex.hd.wallpapers.data.attributes

import entities.AttributesEntity

sealed interface Attributes {
    fun <T> map(mapper: AttributesMapper<T>): T

    class WideImageAttributes(private val wideImage: String) : Attributes {
        override fun <T> map(mapper: AttributesMapper<T>): T {
            return mapper.mapWideImage(wideImage)
        }
    }

    interface AttributesMapper<T> {
        fun mapWideImage(wideImage: String): T

        class DomainAttributesMapper : AttributesMapper<AttributesEntity> {
            override fun mapWideImage(wideImage: String): AttributesEntity {
                return AttributesEntity.WideImageAttributesEntity(wideImage)
            }
        }
    }
}
