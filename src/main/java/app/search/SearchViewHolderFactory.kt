/*
 * One link in the view holder factory chain. View type 10, which SearchItem reports, inflates
 * view_search into a SearchViewHolder, and every other type goes to the wrapped factory, which in
 * SearchGalleryAdapter is NoResultsViewHolderFactory.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.R

class SearchViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return when (viewType) {
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_search, parent, false)
                SearchViewHolder(view)
            }
            else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
