/*
 * Holds one color row; bind casts the item view to CarouselView and lets the item fill it.
 */
package app.color

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericViewHolder

class ColorViewHolder(view: View) : GenericViewHolder<AdapterItem>(view) {

    override fun bind(item: AdapterItem) = item.attachViewHolders(itemView as CarouselView)
}
