/*
 * Declares the grid's page load, which reports through an error or success callback, and a call
 * that keeps a request.
 */
package gallery

import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter

/**
 * A grid of wallpapers: its pages, and the request kept for the pager when the grid is left.
 */
interface WallpapersInteractor {

    suspend fun fetchWallpapers(
        request: Filter,
        whenError: () -> Unit,
        whenSuccess: (PageViewModelMapper) -> Unit
    )

    fun download(request: Filter)
}
