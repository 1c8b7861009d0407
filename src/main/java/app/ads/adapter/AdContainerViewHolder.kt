/*
 * Binds an adapter item to the inflated ad container by handing the layout's root view to the
 * item's attachViewHolders.
 */
package app.ads.adapter

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ItemAdContainerBinding

class AdContainerViewHolder(
    private val binding: ItemAdContainerBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        item.attachViewHolders(binding.root)
    }
}
