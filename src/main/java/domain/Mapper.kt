/*
 * Maps a gallery list into a value. The Download and Share keys look up one wallpaper by id and
 * return one of its addresses.
 */
package domain

import gallery.GalleryItem
import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * Reads a wallpaper list. [Key] is what every list result maps with; its Download and Share keys
 * pick the address of the wallpaper with the given id.
 */
interface Mapper {

    interface Key<T> {
        fun map(source: List<GalleryItem>, isEmpty: Boolean): T

        /**
         * The picture made for the screen, or the original when the server has none.
         */
        class Download(private val id: Int) : Key<String> {
            /**
             * Uses the portrait link if there is one, then the original, then an empty string.
             */
            override fun map(source: List<GalleryItem>, isEmpty: Boolean): String =
                find(source, id).let { it.links.portrait ?: it.original.orEmpty() }
        }

        class Share(private val id: Int) : Key<String> {
            override fun map(source: List<GalleryItem>, isEmpty: Boolean): String =
                find(source, id).original.orEmpty()
        }

        companion object {
            /**
             * Unwraps every item and then takes the first one with the given id; first throws
             * NoSuchElementException when no item has it.
             */
            private fun find(source: List<GalleryItem>, id: Int): Gallery.Item =
                source.map { it.map(Unwrap) }.first { it.id == id }
        }
    }

    object Unwrap : GalleryItem.Mapper<Gallery.Item> {
        /**
         * Drops the filter id and the tag, keeping only the gallery item.
         */
        override fun map(item: Gallery.Item, filterId: Int, tag: String) = item
    }
}
