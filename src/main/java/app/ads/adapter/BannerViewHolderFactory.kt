/*
 * Creates the view holder for the ad view type by inflating the banner layout, and delegates every
 * other view type to the next factory in the chain.
 */
package app.ads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemBannerAdBinding
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class BannerViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        // This matches the same Ad view type as AdContainerViewHolderFactory, so whichever of the
        // two sits earlier in the chain decides which layout ads get.
        return if (viewType == ViewTypes.Ad.viewType) {
            val binding = ItemBannerAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BannerAdViewHolder(binding)
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
