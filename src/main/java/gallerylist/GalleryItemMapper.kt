/*
 * Implements the gallery, favourites, history and pager selection repositories over one
 * GalleryCache. Server pages are read one at a time under a mutex and appended to the list under
 * the request's key. Favourites and history rebuild their list from the local store on each call.
 * The pager's state comes from the cache's stack of opened lists: open pushes a list and position,
 * getSavedState reads the latest and clear pops it.
 */
package gallerylist

import data.HistoryRepository
import data.HistoryResult
import favorites.FavoritesResult
import filters.FilterGroups
import gallery.GalleryCache
import gallery.GalleryItem
import gallery.GalleryRepository
import gallery.GalleryResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import page.PageMapper
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.attributes.Attributes
import telvanex.hd.wallpapers.data.filters.FiltersCloud
import telvanex.hd.wallpapers.data.filters.FiltersDataSource
import telvanex.hd.wallpapers.data.gallery.Gallery
import telvanex.hd.wallpapers.data.gallery.GalleryCloud
import telvanex.hd.wallpapers.data.gallery.GalleryDataSource
import app.favorites.FavoritesRepository as LocalFavorites

/**
 * The wallpaper lists of the app: the server's (home filters, lists by filter, colour, tag and
 * likeness, search), read a page at a time, and the favourites and history on the device. Each
 * list is kept under its request's key, so the pager can open it where a tap left it.
 */
class GalleryItemMapper(
    private val dataSource: GalleryDataSource,
    private val local: LocalFavorites,
    private val filtersDataSource: FiltersDataSource,
    private val cache: GalleryCache,
) : GalleryRepository, favorites.FavoritesRepository, HistoryRepository, PageMapper.Selection {

    /**
     * Serializes fetchGallery, so two loads of one list cannot read the same offset and append the
     * same page twice.
     */
    private val fetching = Mutex()

    /**
     * The home rows. Each home filter's samples are kept as the first page of its list.
     */
    override suspend fun filters(): FilterGroups {
        val filters = filtersDataSource.filters()
        // Restarting each list here drops any pages read before under the same key.
        filters.forEach { cache.start(it.map(FiltersCloud.FiltersCloudMapper.FilterModelMapper())) }
        val mapper = FiltersCloud.FiltersCloudMapper.DomainFilterSampleMapper(
            GalleryItem.FromGallery(),
            Attributes.AttributesMapper.DomainAttributesMapper()
        )
        return FilterGroups.Base(filters.map { it.map(mapper) })
    }

    /**
     * The next page of the list the pager has open.
     */
    override suspend fun getGallery(): GalleryResult = fetchGallery(getSavedState().third)

    /**
     * The list the pager has open, as read so far.
     */
    override suspend fun getCachedGallery(): GalleryResult = getSavedState().first

    override fun getWallpapersById(id: String): List<Gallery> = cache.items(id)

    /**
     * Pops the latest opened list, so the pager falls back to the one opened before.
     */
    override fun clear() = cache.close()

    override fun saveRequest(request: Filter) = cache.keep(request)

    override fun getSavedState(): Triple<GalleryResult, Int, Filter> {
        // With no list opened, the pager gets an empty result at position 0.
        val (key, position) = cache.opened() ?: return Triple(GalleryResult.Base(emptyList()), 0, Filter.Saved(""))
        // Falls back to a saved request under the same key when none was kept.
        return Triple(result(key), position, cache.request(key) ?: Filter.Saved(key))
    }

    /**
     * A request that has read nothing starts its list anew; one at its end gives its list as it is.
     */
    override suspend fun fetchGallery(request: Filter): GalleryResult = fetching.withLock {
        // Page 0 resets the list, so a reload does not append to old items; later pages keep what
        // was read.
        if (request.page == 0) cache.start(request) else cache.keep(request)
        // With no next page the server is not asked, and the list is returned as it is held.
        if (request.hasNext) {
            // The offset is the count already held, e.g. 30 kept items ask the server from item
            // 30, so kept samples count too.
            val page = dataSource.gallery(request, cache.items(request.key()).size)
                .map { it.map(GalleryCloud.GalleryMapper.DomainGalleryMapper()) }
            cache.add(request.key(), page)
            // Hands the page size and the server's total to the request, which updates it for the
            // next call.
            request.next(page.size, dataSource.amount(request))
        }
        result(request.key())
    }

    override suspend fun favorites(): FavoritesResult = saved(Filter.Saved(FAVORITES), local.favorites())

    override suspend fun load(): HistoryResult = saved(Filter.Saved(HISTORY), local.history())

    override fun open(tag: String, id: Int) {
        // The search gives -1 when no item has the id; it is raised to 0 so the pager starts at
        // the first wallpaper.
        val position = cache.items(tag).indexOfFirst { it.map(Identity).id == id }
        cache.open(tag, position.coerceAtLeast(0))
    }

    private fun saved(request: Filter, items: List<Gallery>): GalleryResult {
        cache.start(request)
        cache.add(request.key(), items)
        return result(request.key())
    }

    /**
     * Every item gets filter id 0 and the key as its tag, so opening by that tag finds this same
     * list.
     */
    private fun result(key: String): GalleryResult =
        GalleryResult.Base(cache.items(key).map { it.map(GalleryItem.FromGallery(), 0, key) })

    private object Identity : Gallery.GalleryMapper<Gallery.Item> {
        override fun map(item: Gallery.Item, filterId: Int, tag: String) = item
    }

    private companion object {
        const val FAVORITES = "favorites"
        const val HISTORY = "history"
    }
}
