/*
 * Binds a header item to its text view.
 */
package categories

import telvanex.hd.wallpapers.databinding.TextHeaderBinding
import carousel.AdapterItem
import carousel.GenericViewHolder

/**
 * View holder for a single section header.
 */
class TextHeaderViewHolder(
    private val binding: TextHeaderBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        // The item, not the holder, writes the label and size into the view.
        item.attachViewHolders(binding.headerText)
    }

}
