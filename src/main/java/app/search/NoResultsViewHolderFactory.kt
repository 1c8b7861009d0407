/*
 * One link in a chain of view holder factories. View type 11, which EmptySearchItem reports,
 * inflates view_no_results into a NoResultsViewHolder, and every other type goes to the wrapped
 * factory.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.R

class NoResultsViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return when (viewType) {
            11 -> {
                // Passing parent with attachToRoot false gives the view its layout params while
                // leaving RecyclerView to add it.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_no_results, parent, false)
                NoResultsViewHolder(view)
            }
            else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
