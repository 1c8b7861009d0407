/*
 * One link in a chain of view holder factories. It builds view type 4 itself and hands every other
 * type to the next factory, so the order in which the chain is assembled decides which factory
 * answers a given type.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import carousel.AdapterItem
import carousel.GenericAdapter
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemColorsBinding

/**
 * Builds the colour row (view type 4): a horizontal carousel the item fills through the given
 * adapter, taking its holders from the shared pool. Every other type goes down the chain.
 */
class CarouselViewHolderFactory(
    private val carouselAdapter: GenericAdapter<*>,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        if (viewType == 4) {
            val binding = ItemColorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Every colour carousel takes its holders from the one pool passed in, so nested rows
            // reuse views across rows.
            binding.root.setRecycledViewPool(viewPool)
            object : GenericViewHolder<AdapterItem>(binding.root) {
                // Binding gives the same adapter to every item and passes the inflated root as the
                // item's carousel view.
                override fun bind(item: AdapterItem) = item.bindAdapter(carouselAdapter, binding.root)
            }
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
}
