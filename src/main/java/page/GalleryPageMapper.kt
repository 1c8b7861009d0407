/*
 * Maps a gallery result to a page. When there are wallpapers it keeps both the plain items and the
 * shown list, which is the same list for subscribers and the decorated one otherwise, so Decorated
 * can translate positions between them.
 */
package page

import carousel.AdapterItem
import decor.PageDecorator
import gallery.GalleryItem
import gallery.GalleryResult
import subscription.ConsentStatus

/**
 * A page of a wallpaper list: an item for each wallpaper, with the ads the decorator puts in
 * unless the user is subscribed; [empty] when the list has no wallpaper.
 */
class GalleryPageMapper(
    private val itemMapper: GalleryItem.Mapper<PageItem>,
    private val decorator: PageDecorator,
    private val status: ConsentStatus,
    private val empty: () -> List<AdapterItem> = { emptyList() },
) : GalleryResult.Mapper<PageViewModelMapper> {

    override fun map(source: List<GalleryItem>, isEmpty: Boolean): PageViewModelMapper {
        if (isEmpty) return PageViewModelMapper.Page(empty())
        val items: List<AdapterItem> = source.map { it.map(itemMapper) }
        return Decorated(items, if (status.isSubscribed()) items else decorator.decorate(items))
    }

    /**
     * Finds the n-th wallpaper's place among the ads.
     */
    private class Decorated(
        private val items: List<AdapterItem>,
        private val shown: List<AdapterItem>,
    ) : PageViewModelMapper.Page(shown) {
        /**
         * A position counts wallpapers only: if ads make shown [W0, Ad, W1], position 1 finds W1
         * at index 2; a position past items, or an item not found, falls back to Page's clamped
         * index.
         */
        override fun map(key: PageViewModelMapper.Key): Int = when (key) {
            is PageViewModelMapper.Key.Position ->
                items.getOrNull(key.position)?.let(shown::indexOf)?.takeIf { it >= 0 } ?: super.map(key)
        }
    }
}
