/*
 * Creates view holders for resolution rows and passes every other view type to the next factory in
 * the chain.
 */
package presentation.resolution

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.R

class ResolutionViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {
    /**
     * The matched view type must equal ResolutionItem.getViewType, and the row is inflated with
     * attachToRoot false because the RecyclerView adds the row itself.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<AdapterItem> = when (viewType) {
        // Same view type as ResolutionItem
        16 -> ResolutionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_resolution,
                parent,
                false)
        )
        else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
    }
}
