/*
 * Holds an inflated gallery item layout and binds by passing its content view to the item's
 * attachViewHolders.
 */
package favorites

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ItemGalleryBinding

class GalleryViewHolder(
    private val binding: ItemGalleryBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) = item.attachViewHolders(binding.content)
}
