/*
 * Wraps a wallpaper with its filter id and list tag and passes all three to a mapper; FromGallery
 * is the Gallery mapper that builds these wrappers.
 */
package gallery

import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * A wallpaper in a list: the wallpaper and the list it belongs to, named by [tag].
 */
interface GalleryItem {

    fun <T> map(mapper: Mapper<T>): T

    interface Mapper<T> {
        fun map(item: Gallery.Item, filterId: Int, tag: String): T
    }

    class Base(
        private val item: Gallery.Item,
        private val filterId: Int,
        private val tag: String,
    ) : GalleryItem {
        /**
         * The stored values go to the mapper unchanged.
         */
        override fun <T> map(mapper: Mapper<T>): T = mapper.map(item, filterId, tag)
    }

    /**
     * Puts a wallpaper into a list.
     */
    class FromGallery : Gallery.GalleryMapper<GalleryItem> {
        override fun map(item: Gallery.Item, filterId: Int, tag: String): GalleryItem = Base(item, filterId, tag)
    }
}
