/*
 * Parses filter and category records from the server and turns each into one of three targets
 * through a mapper: a Filter model, a FilterWithSample or a Category. Base holds the Gson fields
 * and hands them to FiltersCloudMapper.mapFilter, with EmptyAttributesCloud standing in when
 * attributes are absent. Attributes and gallery samples both go through two stages. The cloud form
 * first becomes a data-layer form via DomainAttributesCloudMapper or DomainGalleryMapper. That
 * form then becomes a domain entity via the injected attrMapper and galleryMapper.
 */
package telvanex.hd.wallpapers.data.filters

import androidx.annotation.Keep
import domain.filters.Category
import entities.AttributesEntity
import gallery.GalleryItem
import samples.FilterWithSample
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.attributes.Attributes
import telvanex.hd.wallpapers.data.attributes.AttributesCloud
import telvanex.hd.wallpapers.data.gallery.Gallery
import telvanex.hd.wallpapers.data.gallery.GalleryCloud
import com.google.gson.annotations.SerializedName

sealed interface FiltersCloud {

    fun <T> map(mapper: FiltersCloudMapper<T>): T

    @Keep
    data class Base(
        @SerializedName("id") private val id: Int,
        @SerializedName("title") private val title: String,
        @SerializedName("attributes") private val attributes: AttributesCloud.Base,
        @SerializedName("background_src") private val background: String,
        @SerializedName("sample") private val sample: List<GalleryCloud.Base>
    ) : FiltersCloud {
        /**
         * Passing List<GalleryCloud.Base> where List<GalleryCloud> is expected works because
         * Kotlin's List is covariant.
         */
        override fun <T> map(mapper: FiltersCloudMapper<T>): T {
            // Deserialization can leave attributes null despite the declared type
            return mapper.mapFilter(id, title, attributes ?: AttributesCloud.EmptyAttributesCloud(), background, sample)
        }
    }

    interface FiltersCloudMapper<T> {
        fun mapFilter(
            id: Int,
            title: String,
            attr: AttributesCloud,
            background: String,
            sample: List<GalleryCloud>
        ): T

        class FilterModelMapper() : FiltersCloudMapper<Filter> {
            override fun mapFilter(
                id: Int,
                title: String,
                attr: AttributesCloud,
                background: String,
                sample: List<GalleryCloud>
            ): Filter {
                // Samples are converted and set on the new FilterModel before prepare() is called,
                // and that order is kept here.
                val filter = Filter.FilterModel(id, title)
                filter.apply {
                    setSamples(sample.map { it.map(GalleryCloud.GalleryMapper.DomainGalleryMapper()) })
                    prepare()
                }
                return filter
            }
        }

        /**
         * Builds a FilterWithSample whose gallery items carry the filter id and a tag derived from
         * it.
         */
        class DomainFilterSampleMapper(
            private val galleryMapper: Gallery.GalleryMapper<GalleryItem>,
            private val attrMapper: Attributes.AttributesMapper<AttributesEntity>
        ) : FiltersCloudMapper<FilterWithSample> {
            override fun mapFilter(
                id: Int,
                title: String,
                attr: AttributesCloud,
                background: String,
                sample: List<GalleryCloud>
            ): FilterWithSample {

                // Each sample first becomes its data-layer gallery form and is then mapped with
                // galleryMapper plus the filter id and the string "filter_$id", so id 7 yields
                // "filter_7". Attributes go from cloud form to Attributes to AttributesEntity.
                return sample.map { it.map(GalleryCloud.GalleryMapper.DomainGalleryMapper()) }.let { g ->
                    FilterWithSample.FilterWithSampleImpl(
                        id = id,
                        title = title,
                        attributes = attr.map(AttributesCloud.AttributesCloudMapper.DomainAttributesCloudMapper()).map(attrMapper),
                        background = background,
                        sample = g.map { it.map(galleryMapper, id, "filter_$id") },
                    )
                }
            }
        }


        /**
         * Does the same conversion as DomainFilterSampleMapper but produces a
         * Category.CategoryValue, and its samples are mapped with galleryMapper alone, without the
         * filter id or tag.
         */
        class DomainFiltersMapper(
            private val galleryMapper: Gallery.GalleryMapper<GalleryItem>,
            private val attrMapper: Attributes.AttributesMapper<AttributesEntity>
        ) : FiltersCloudMapper<Category> {
            override fun mapFilter(
                id: Int,
                title: String,
                attr: AttributesCloud,
                background: String,
                sample: List<GalleryCloud>
            ): Category {

                return sample.map { it.map(GalleryCloud.GalleryMapper.DomainGalleryMapper()) }.let { g ->
                    Category.CategoryValue(
                        id = id,
                        title = title,
                        attributes = attr.map(AttributesCloud.AttributesCloudMapper.DomainAttributesCloudMapper()).map(attrMapper),
                        background = background,
                        sample = g.map { it.map(galleryMapper) },
                    )
                }
            }
        }

    }
}
