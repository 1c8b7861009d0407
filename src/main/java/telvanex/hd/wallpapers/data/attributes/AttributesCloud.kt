/*
 * Gson-facing attribute payloads that become data-layer Attributes through a mapper, the first of
 * two stages before Attributes.map reaches the domain entity. @Keep stops code shrinking from
 * stripping or renaming Base, so Gson can still fill its fields.
 */
package telvanex.hd.wallpapers.data.attributes

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

sealed interface AttributesCloud {
    fun <T> map(mapper: AttributesCloudMapper<T>): T

    class EmptyAttributesCloud : AttributesCloud {
        override fun <T> map(mapper: AttributesCloudMapper<T>): T {
            return mapper.mapWideImage("")
        }
    }

    @Keep
    data class Base(@SerializedName("wideImage") private val wideImage: String?) : AttributesCloud {
        override fun <T> map(mapper: AttributesCloudMapper<T>): T {
            // A missing or null wideImage in the JSON becomes an empty string, so mappers always
            // receive a non-null value, the same one EmptyAttributesCloud sends.
            return mapper.mapWideImage(wideImage ?: "")
        }
    }

    interface AttributesCloudMapper<T> {
        fun mapWideImage(wideImage: String): T

        class DomainAttributesCloudMapper : AttributesCloudMapper<Attributes> {
            override fun mapWideImage(wideImage: String): Attributes {
                return Attributes.WideImageAttributes(wideImage)
            }
        }
    }
}
