/*
 * A holder whose bind passes the views it was given, in their order, to the item's
 * attachViewHolders.
 */
package telvanex.hd.wallpapers.presentation.base

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericViewHolder

/**
 * A row whose item fills the given views itself.
 */
class ItemViewHolder(view: View, private vararg val views: CarouselView) : GenericViewHolder<AdapterItem>(view) {

    /**
     * When no views were given, as for the progress row, the item receives an empty array.
     */
    override fun bind(item: AdapterItem) = item.attachViewHolders(*views)
}
