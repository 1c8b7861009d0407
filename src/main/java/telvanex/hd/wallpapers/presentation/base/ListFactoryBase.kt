/*
 * One link in a chain of view-holder factories: it builds the thumbnail holder for view type 6 and
 * passes every other type unchanged to the factory it wraps, so the order of the chain decides
 * which factory answers a type.
 */
package telvanex.hd.wallpapers.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemThumbnailBinding

/**
 * Builds the wallpaper thumbnail (view type 6) of the grids and carousels; every other type goes
 * down the chain.
 */
class ListFactoryBase(
    private val viewHolderFactory: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        if (viewType == 6) {
            // attachToRoot is false because the RecyclerView adds the holder's view itself.
            val binding = ItemThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The root is both the holder's view and the one view the item fills, so the root must
            // be a CarouselView.
            ItemViewHolder(binding.root, binding.root)
        } else {
            viewHolderFactory.createViewHolder(parent, viewType)
        }
}
