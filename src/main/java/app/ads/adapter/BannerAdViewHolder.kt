/*
 * Binds an adapter item to the inflated banner layout by handing its root view to the item's
 * attachViewHolders.
 */
package app.ads.adapter

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ItemBannerAdBinding

class BannerAdViewHolder(
    private val binding: ItemBannerAdBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        item.attachViewHolders(binding.root)
    }
}
