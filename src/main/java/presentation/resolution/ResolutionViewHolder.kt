/*
 * View holder that binds an item by passing the row's res_item view, typed as CarouselView, to
 * attachViewHolders.
 */
package presentation.resolution

import android.view.View
import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.R

class ResolutionViewHolder(view: View) :
    GenericViewHolder<AdapterItem>(view) {
    override fun bind(item: AdapterItem) {
        item.attachViewHolders(itemView.findViewById(R.id.res_item))
    }
}
