/*
 * One result type serves gallery, history and favourites callers, since it implements both result
 * interfaces.
 */
package gallery

import data.HistoryResult
import favorites.FavoritesResult

/**
 * A wallpaper list as far as it has been read: a page of the server's lists, the favourites or
 * the history.
 */
interface GalleryResult : HistoryResult, FavoritesResult {

    override fun <T> map(mapper: domain.Mapper.Key<T>): T

    interface Mapper<T> : HistoryResult.Mapper<T>, FavoritesResult.Mapper<T>

    class Base(private val items: List<GalleryItem>) : GalleryResult {
        /**
         * The flag tells the mapper whether the list is empty, e.g. true for zero items.
         */
        override fun <T> map(mapper: domain.Mapper.Key<T>): T = mapper.map(items, items.isEmpty())
    }
}
