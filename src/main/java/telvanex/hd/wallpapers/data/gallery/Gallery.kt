/*
 * Gives a wallpaper one shape for both of its sources. Server items become Gallery.Item through
 * the cloud mapper, and rows of the favorites table become Items through from. Callers read an
 * item only through map with a GalleryMapper, which receives the item together with the list it
 * was shown in; the one-argument map passes 0 and an empty tag. toWallpaper turns an item back
 * into a table row, with isHistory choosing favourite or history.
 */
package telvanex.hd.wallpapers.data.gallery

import java.io.Serializable
import telvanex.hd.wallpapers.data.gallery.db.Wallpaper
import telvanex.hd.wallpapers.model.Links

/**
 * A wallpaper as the app keeps it, whether it came from the server or from the favorites table.
 */
interface Gallery {

    fun <T> map(mapper: GalleryMapper<T>): T = map(mapper, 0, "")

    /**
     * [filterId] and [tag] name the list the wallpaper was shown in.
     */
    fun <T> map(mapper: GalleryMapper<T>, filterId: Int, tag: String): T

    interface GalleryMapper<T> {
        fun map(item: Item, filterId: Int, tag: String): T
    }

    data class Item(
        val id: Int,
        val width: Int,
        val height: Int,
        val preview: String?,
        val original: String?,
        val promoted: Int,
        val originalWidth: Int,
        val originalHeight: Int,
        val links: Links,
    ) : Gallery, Serializable {

        override fun <T> map(mapper: GalleryMapper<T>, filterId: Int, tag: String): T =
            mapper.map(this, filterId, tag)

        /**
         * The row key is id plus isHistory, so one wallpaper can be stored both as a favourite and
         * as a history entry.
         */
        fun toWallpaper(isHistory: Boolean) = Wallpaper(
            id, width, height, preview, original, promoted, originalWidth, originalHeight, links, isHistory
        )

        companion object {
            // isHistory is dropped, so an Item read back no longer knows which kind of row it came
            // from.
            fun from(wallpaper: Wallpaper) = with(wallpaper) {
                Item(id, width, height, preview, original, promoted, originalWidth, originalHeight, links)
            }
        }
    }
}
