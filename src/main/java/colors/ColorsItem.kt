/*
 * An adapter item for the colour row. It takes no action when holders attach, and it fills the
 * row's carousel with the chips when bound.
 */
package colors

import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericAdapter

/**
 * The row of colour chips on the categories screen; the chips go into the row's carousel through
 * the adapter its holder gives.
 */
class ColorsItem(private val colors: List<AdapterItem>) : AdapterItem {

    override fun getViewType(): Int = 4

    /**
     * The content id changes with any chip's id; chips a and b give "a, b".
     */
    override fun getId(): String = colors.joinToString { it.getId() }

    /**
     * A fixed stable id, so the row keeps its identity while its chips change.
     */
    override fun getStableId(): String = "colors"

    override fun bindAdapter(genericAdapter: GenericAdapter<*>, vararg views: CarouselView) {
        views[0].setData(colors, genericAdapter)
    }

    override fun attachViewHolders(vararg views: CarouselView) {}
}
