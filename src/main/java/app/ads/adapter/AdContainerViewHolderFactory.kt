/*
 * Creates the view holder for the ad view type by inflating the ad container layout, and passes
 * every other view type on to the next factory in the chain, so factories can be stacked with each
 * one handling its own type.
 */
package app.ads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemAdContainerBinding
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class AdContainerViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return if (viewType == ViewTypes.Ad.viewType) {
            // attachToRoot is false, so the parent supplies only layout params and does not
            // receive the view here.
            val binding = ItemAdContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdContainerViewHolder(binding)
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
