/*
 * The pager's access to lists: the state it opened with, further pages, a check for when to load
 * more, and a reset.
 */
package domain

import gallery.GalleryResult
import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter

/**
 * The pager's side of the lists: the list and position it opened on, and its next pages.
 */
interface WallpaperInteractor {

    /**
     * The triple holds, in order, the list result, the starting position and the filter.
     */
    fun current(): Triple<GalleryResult, Int, Filter>

    suspend fun fetchPage(
        filter: Filter,
        atFinish: () -> Unit,
        successful: (PageViewModelMapper) -> Unit
    )

    /**
     * True when the page at [position] shows the last wallpaper read so far.
     */
    fun shouldLoad(page: Int, position: Int): Boolean

    fun clear()
}
