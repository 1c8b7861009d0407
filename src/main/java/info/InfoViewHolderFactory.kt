/*
 * Creates view holders for the info list: view type 9 gets an inflated info row, and any other
 * type is passed to the next factory in the chain.
 */
package info

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemInfoBinding

class InfoViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<AdapterItem> {
        // 9 is the type PicItem reports, so those items land here.
        if (viewType == 9) {
            ItemInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run {
                return InfoItemViewHolder(this)
            }
        }

        return viewHolderFactoryChain.createViewHolder(parent, viewType)
    }
}
