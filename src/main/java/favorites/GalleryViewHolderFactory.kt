/*
 * Creates a GalleryViewHolder for the TEXT_ICON view type by inflating ItemGalleryBinding without
 * attaching it to the parent, and delegates every other view type to the next factory in the
 * chain.
 */
package favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemGalleryBinding
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class GalleryViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return if (viewType == ViewTypes.TEXT_ICON.id()) {
            GalleryViewHolder(
                binding = ItemGalleryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // Other types fall through, so the innermost factory decides what unmatched types
            // produce.
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
