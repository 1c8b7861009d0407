/*
 * Reads go to the local source and writes to the DAO. A write failure is passed to the error
 * handler instead of being thrown, so callers never see it as an exception.
 */
package app.favorites

import core.ErrorHandler
import favorites.FavoriteToggle
import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * Favourites and history on the device. A wallpaper is toggled in and out of the favourites, and
 * written into the history when it is used.
 */
interface FavoritesRepository : FavoriteToggle {

    fun favorites(): List<Gallery.Item>

    fun history(): List<Gallery.Item>

    fun isFavorite(id: Int): Boolean

    fun addToHistory(item: Gallery.Item)

    class Base(
        private val local: FavoritesLocalSource,
        private val dao: FavoritesDao,
        private val handleError: ErrorHandler,
    ) : FavoritesRepository {

        override fun favorites() = local.favorites()

        override fun history() = local.history()

        override fun isFavorite(id: Int) = local.isFavorite(id)

        /**
         * A failed write leaves the favourite as it was.
         */
        override fun toggle(item: Gallery.Item): Boolean = try {
            // The return value is the new state: true when the wallpaper was added and false when
            // it was removed.
            dao.upsert(item.toWallpaper(isHistory = false))
        } catch (e: Exception) {
            handleError(e)
            // The stored state is read back so that the caller gets what the table still holds.
            isFavorite(item.id)
        }

        override fun addToHistory(item: Gallery.Item) {
            try {
                // The returned row id is ignored, so an entry that is already present stays as it
                // was.
                dao.insert(item.toWallpaper(isHistory = true))
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }
}
