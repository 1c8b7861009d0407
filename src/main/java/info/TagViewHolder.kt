/*
 * Holds an inflated tag layout, and on bind gives its tag view to the item, which fills it in
 * itself.
 */
package info

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ItemTagBinding

class TagViewHolder(
    private val binding: ItemTagBinding
) : GenericViewHolder<AdapterItem> (binding.root) {

    override fun bind(item: AdapterItem) {
        item.attachViewHolders(
            binding.tagView
        )
    }
}
