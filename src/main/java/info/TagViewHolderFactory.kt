/*
 * Builds the tag holder for view type 13 by inflating ItemTagBinding, and sends every other view
 * type to the next factory in the chain, so factories can be stacked.
 */
package info

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemTagBinding

class TagViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>,
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return if (viewType == 13) {
            TagViewHolder(
                ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
