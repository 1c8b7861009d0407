/*
 * Maps the favourites list to a page. An empty list becomes a one-item placeholder; any other list
 * goes through the shared GalleryMapper.
 */
package favorites

import gallery.GalleryItem
import gallery.GalleryMapper
import page.PageItem
import page.PageViewModelMapper
import telvanex.hd.wallpapers.R

/**
 * The favourites page: the same rows as the history's, with the favourites' own empty view.
 */
class FavoritesMapper(items: GalleryItem.Mapper<PageItem>) : FavoritesResult.Mapper<PageViewModelMapper> {

    private val rows = GalleryMapper(items)

    /**
     * The choice rests on the list itself, not on the isEmpty flag. An empty source always gives
     * the placeholder page, and otherwise isEmpty is passed on to the rows.
     */
    override fun map(source: List<GalleryItem>, isEmpty: Boolean): PageViewModelMapper =
        if (source.isEmpty())
            PageViewModelMapper.Page(listOf(TextIconItem(R.string.favorites_empty, R.drawable.ic_favorites_large)))
        else
            rows.map(source, isEmpty)
}
