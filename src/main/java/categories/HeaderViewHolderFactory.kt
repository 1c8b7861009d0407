/*
 * Acts as the head of the view holder factory chain. It handles the header type itself and
 * forwards every other type down the chain given to it.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import telvanex.hd.wallpapers.databinding.TextHeaderBinding
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory

/** Creates section header view holders and delegates every other view type to the chain. */
class HeaderViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        when (viewType) {
            // For view type 0, inflates the header layout without attaching it, because
            // RecyclerView attaches item views itself.
            0 -> {
                TextHeaderViewHolder(
                    TextHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
}
