/*
 * One link in the factory chain: it builds the progress row for ViewTypes.PROGRESS and forwards
 * every other type to the wrapped factory.
 */
package telvanex.hd.wallpapers.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemProgressBinding

/**
 * Builds the progress row a list shows while it loads (SearchingState); every other type goes down
 * the chain.
 */
class ProgressViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        if (viewType == ViewTypes.PROGRESS.viewType) {
            // No views are passed, so attachViewHolders gets an empty array; SearchingState fills
            // nothing anyway.
            ItemViewHolder(ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
}
