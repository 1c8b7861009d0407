/*
 * Binds an info row by letting the item fill the title view and then the value view, in that
 * order.
 */
package info

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ItemInfoBinding

class InfoItemViewHolder(
    private val binding: ItemInfoBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        with(item) {
            attachViewHolders(binding.title, binding.value)
        }
    }
}
