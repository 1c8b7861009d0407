/*
 * One link in a chain of view holder factories: it builds only the home row's holder and passes
 * every other view type to the next factory. Each row holder owns its own carousel adapter, while
 * the shared pool lets thumbnail holders move between rows.
 */
package rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.PaddingItemDecoration
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemHomeRowBinding
import telvanex.hd.wallpapers.presentation.base.CustomRecyclerView

/**
 * Builds the home row (view type 7): a title over a horizontal carousel of thumbnails. Every row's
 * carousel takes its holders from the one pool. Every other type goes down the chain.
 */
class RowDelegate(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        if (viewType == 7) {
            // Inflated with attachToParent false, because the RecyclerView attaches the view
            // itself.
            RowViewHolder(ItemHomeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewPool)
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }

    /**
     * The item gets the title and the carousel, then hands its thumbnails to the carousel's
     * adapter through bindAdapter.
     */
    private class RowViewHolder(
        private val binding: ItemHomeRowBinding,
        viewPool: RecyclerView.RecycledViewPool
    ) : GenericViewHolder<AdapterItem>(binding.root) {

        private val adapter = CustomRecyclerView.ListCarouselAdapter()

        init {
            // Done once per holder, so rebinding a recycled holder to another row adds no second
            // pool or 8 dp decoration.
            binding.rowList.setRecycledViewPool(viewPool)
            binding.rowList.addItemDecoration(PaddingItemDecoration(dpToPx(8)))
        }

        override fun bind(item: AdapterItem) {
            // The item, not the holder, decides what the title and list show; the same adapter
            // instance is reused across binds.
            item.attachViewHolders(binding.rowTitle, binding.rowList)
            item.bindAdapter(adapter, binding.rowList)
        }
    }
}
