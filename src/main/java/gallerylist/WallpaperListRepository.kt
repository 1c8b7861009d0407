/*
 * Maps the search, grid and pager interfaces onto the GalleryInteractor it extends. The three
 * loading calls all forward to loadGallery with their failure and success callbacks, download
 * keeps the request, and current reads the saved state.
 */
package gallerylist

import domain.SearchInteractor
import domain.WallpaperInteractor
import gallery.GalleryInteractor
import gallery.WallpapersInteractor
import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter

/**
 * One gallery interactor seen from the grid, the search and the pager: each of their calls is a
 * [GalleryInteractor] call.
 */
interface WallpaperListRepository : SearchInteractor, WallpapersInteractor, WallpaperInteractor, GalleryInteractor {

    override suspend fun fetchWallpapers(
        request: Filter,
        whenError: () -> Unit,
        whenSuccess: (PageViewModelMapper) -> Unit
    ) = loadGallery(request, whenError, whenSuccess)

    override suspend fun search(
        filter: Filter,
        retryAction: () -> Unit,
        block: (PageViewModelMapper) -> Unit
    ) = loadGallery(filter, retryAction, block)

    override suspend fun fetchPage(
        filter: Filter,
        atFinish: () -> Unit,
        successful: (PageViewModelMapper) -> Unit
    ) = loadGallery(filter, atFinish, successful)

    override fun download(request: Filter) = saveRequest(request)

    override fun current() = getSavedState()

    /**
     * Pages are counted from one, so the last wallpaper at index n - 1 is the n-th page seen; ad
     * pages between wallpapers push the pager's position past the wallpaper count.
     */
    override fun shouldLoad(page: Int, position: Int): Boolean {
        // The key of the request kept for the latest opened list.
        val key = current().third.key()
        // Checks every value from 1 to position + 1, e.g. position 4 checks 1 to 5; a negative
        // position gives an empty range and false.
        return (1..position + 1).any { isLastVisibleItem(key, it) }
    }
}
