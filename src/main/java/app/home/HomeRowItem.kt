/*
 * An adapter item for one home row: the view holder's attach step sets the title and the click
 * action, and its bind step fills the carousel with the samples.
 */
package app.home

import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericAdapter

/**
 * A home row (view type 7): a filter's title over a carousel of its sample thumbnails. Tapping the
 * title opens the filter's wallpaper list.
 */
class HomeRowItem(
    private val id: Int,
    private val title: String,
    private val samples: List<AdapterItem>,
    private val open: () -> Unit
) : AdapterItem {

    override fun getViewType(): Int = 7

    /**
     * The content id changes whenever the title or any sample changes; row 3 titled Cars with
     * samples a and b gives "3Carsa, b".
     */
    override fun getId(): String = "$id$title" + samples.joinToString { it.getId() }

    /**
     * Only the id goes in, so a row keeps its identity while its title or samples change.
     */
    override fun getStableId(): String = "$id"

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].setText2(title)
        views[0].setClickListener { open() }
    }

    override fun bindAdapter(genericAdapter: GenericAdapter<*>, vararg views: CarouselView) {
        views[0].setData(samples, genericAdapter)
    }
}
