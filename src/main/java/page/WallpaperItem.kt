/*
 * Wraps one gallery item for the carousel adapter. All items made by one Mapper share its single
 * FavoriteToggle, and each item carries the tag of the list it came from, so a tap opens the pager
 * on that list.
 */
package page

import app.favorites.FavoritesRepository
import carousel.CarouselView
import favorites.FavoriteCommunication
import favorites.FavoriteToggle
import gallery.GalleryItem
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * A wallpaper as a grid thumbnail, a home-row sample or a pager page. A tap opens the pager on it;
 * reset() toggles it as a favourite; release() is called when the pager uses it, which puts it in
 * the history.
 */
class WallpaperItem(
    private val item: Gallery.Item,
    private val tag: String,
    private val favorites: FavoritesRepository,
    private val toggle: FavoriteToggle,
    private val pageMapper: PageMapper,
) : PageItem {

    override fun getViewType(): Int = 6

    /**
     * Both ids are the wallpaper's id, so the same wallpaper in two lists gets the same ids.
     */
    override fun getId(): String = item.id.toString()

    override fun getStableId(): String = item.id.toString()

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun attachViewHolders(vararg views: CarouselView) {
        // Only the first view is used; a missing preview or original URL becomes an empty string
        // rather than null.
        views[0].setUrls(item.preview.orEmpty(), item.original.orEmpty())
        views[0].setClickListener { pageMapper.open(tag, item.id) }
    }

    override fun reset() {
        toggle.toggle(item)
    }

    /**
     * Read from the repository on each call rather than kept in the item, so it follows toggles
     * made elsewhere.
     */
    override fun isChecked(): Boolean = favorites.isFavorite(item.id)

    override fun release() = favorites.addToHistory(item)

    /**
     * The wallpapers like this one.
     */
    fun details(): Filter = Filter.Similar(item.id)

    /**
     * Makes the items of every wallpaper list; their favourite toggles report to [communication].
     */
    class Mapper(
        private val favorites: FavoritesRepository,
        communication: FavoriteCommunication,
        private val pageMapper: PageMapper,
    ) : GalleryItem.Mapper<PageItem> {

        private val toggle = FavoriteToggle.CommunicatingFavoriteToggle(favorites, communication)

        override fun map(item: Gallery.Item, filterId: Int, tag: String): PageItem =
            WallpaperItem(item, tag, favorites, toggle, pageMapper)
    }
}
