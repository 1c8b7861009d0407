/*
 * Compares two AdapterItem lists for DiffUtil so that GenericAdapter can send precise row updates.
 */
package carousel

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T : AdapterItem>(private val oldList: List<T>, private val newList: List<T>) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items with matching stable ids count as the same item, which DiffUtil may report as a
        // move.
        return oldList[oldItemPosition].getStableId() == newList[newItemPosition].getStableId()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equal getId values count as unchanged content; the same stable id with a different id
        // becomes a change notification.
        return oldList[oldItemPosition].getId() == newList[newItemPosition].getId()
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size
}
