/*
 * Maps the DAO's rows to Gallery.Item, keeping the DAO's order for favourites and reversing it for
 * history.
 */
package app.favorites

import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * Reads the favorites table as wallpapers.
 */
interface FavoritesLocalSource {

    fun favorites(): List<Gallery.Item>

    /**
     * The newest entry first.
     */
    fun history(): List<Gallery.Item>

    fun isFavorite(id: Int): Boolean

    class Base(private val dao: FavoritesDao) : FavoritesLocalSource {
        override fun favorites() = dao.get().map(Gallery.Item::from)
        /**
         * asReversed gives a reversed view over the mapped list, so the last row the DAO returns
         * comes first.
         */
        override fun history() = dao.getHistory().map(Gallery.Item::from).asReversed()
        override fun isFavorite(id: Int) = dao.isFavorite(id)
    }
}
