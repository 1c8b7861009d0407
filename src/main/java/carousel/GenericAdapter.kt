/*
 * Backs a RecyclerView with a list of AdapterItems that arrives through updateItems or through the
 * ListBinder result callback. Each new list is diffed against the current one before it replaces
 * it, and the diff is then dispatched. Items supply their view types and span sizes, and the
 * factory chain builds the holders that bind them.
 */
package carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.ListBinder

abstract class GenericAdapter<T : AdapterItem>(
    private val viewHolderFactoryChain: ViewHolderFactory<T>
) :
    RecyclerView.Adapter<GenericViewHolder<T>>(),
    ListBinder.ResultCallback<List<T>> {

    private val items = mutableListOf<T>()

    open fun createSpanSizeLookup(spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Falls back to a full row when the position is outside the list; for example,
                // position 5 with only 3 items returns spanCount.
                return try {
                    items[position].getSpanSize(spanCount, position)
                } catch (ex: IndexOutOfBoundsException) {
                    spanCount
                }
            }
        }
    }

    abstract class DefaultGenericAdapter(
        viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
    ) : GenericAdapter<AdapterItem>(viewHolderFactoryChain)

    /**
     * DefaultGenericAdapter under the name some adapters extend.
     */
    abstract class Base(
        viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
    ) : DefaultGenericAdapter(viewHolderFactoryChain)

    /**
     * Returns the live backing list rather than a copy, so its contents change with each update.
     */
    fun getTypedItems(): List<AdapterItem> = items

    open fun updateItems(data: List<T>) {
        // DiffCallback keeps a reference to items, so the diff must be computed before the list is
        // cleared; reversing the order would compare the new data against an empty list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, data))

        items.clear()

        items.addAll(data)

        // Dispatched after the list is replaced, so the rebinds it triggers read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: GenericViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> {
        return viewHolderFactoryChain.createViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun getItemCount(): Int = items.size

    override fun onResult(data: List<T>) {
        updateItems(data)
    }
}
