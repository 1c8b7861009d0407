/*
 * Holds one wallpaper as Gson parses it and turns it into the app's model. The fields are private,
 * so nothing reads them directly: map hands all nine to a GalleryMapper, and DomainGalleryMapper
 * builds a Gallery.Item from them. @Keep and @SerializedName keep the fields matching the JSON
 * names when code shrinking runs.
 */
package telvanex.hd.wallpapers.data.gallery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import telvanex.hd.wallpapers.model.Links

/**
 * A wallpaper as the server sends it.
 */
interface GalleryCloud {

    fun <T> map(mapper: GalleryMapper<T>): T

    @Keep
    data class Base(
        @SerializedName("id") private val id: Int,
        @SerializedName("width") private val width: Int,
        @SerializedName("height") private val height: Int,
        @SerializedName("preview") private val preview: String?,
        @SerializedName("original") private val original: String?,
        @SerializedName("promoted") private val promoted: Int,
        @SerializedName("originalWidth") private val originalWidth: Int,
        @SerializedName("originalHeight") private val originalHeight: Int,
        @SerializedName("links") private val links: Links?,
    ) : GalleryCloud {
        /**
         * A missing links object becomes a Links with all three values null, so mappers always
         * receive a non-null Links; int fields absent from the JSON stay 0.
         */
        override fun <T> map(mapper: GalleryMapper<T>): T = mapper.map(
            id, width, height, preview, original, promoted, originalWidth, originalHeight,
            links ?: Links(null, null, null)
        )
    }

    interface GalleryMapper<T> {
        fun map(
            id: Int,
            width: Int,
            height: Int,
            preview: String?,
            original: String?,
            promoted: Int,
            originalWidth: Int,
            originalHeight: Int,
            links: Links,
        ): T

        /**
         * Passes the nine values to Gallery.Item in the same order; another mapper could build any
         * other type from them.
         */
        class DomainGalleryMapper : GalleryMapper<Gallery> {
            override fun map(
                id: Int,
                width: Int,
                height: Int,
                preview: String?,
                original: String?,
                promoted: Int,
                originalWidth: Int,
                originalHeight: Int,
                links: Links,
            ): Gallery = Gallery.Item(id, width, height, preview, original, promoted, originalWidth, originalHeight, links)
        }
    }
}
