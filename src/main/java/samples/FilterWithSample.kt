/*
 * Carries a home filter's fields and its sample of gallery items; FilterWithSampleImpl hands all
 * five to a Mapper in one call, so each consumer builds its own row type without reading fields
 * directly.
 */
package samples

import entities.AttributesEntity
import gallery.GalleryItem

/**
 * A home filter with the first wallpapers of its list.
 */
interface FilterWithSample {

    fun <T> map(mapper: Mapper<T>): T

    interface Mapper<T> {
        fun map(
            id: Int,
            title: String,
            attributes: AttributesEntity,
            background: String,
            sample: List<GalleryItem>
        ): T
    }

    class FilterWithSampleImpl(
        private val id: Int,
        private val title: String,
        private val attributes: AttributesEntity,
        private val background: String,
        private val sample: List<GalleryItem>,
    ) : FilterWithSample {
        override fun <T> map(mapper: Mapper<T>): T = mapper.map(id, title, attributes, background, sample)
    }
}
