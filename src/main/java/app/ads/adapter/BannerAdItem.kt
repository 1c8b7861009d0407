/*
 * Adapter item for a single banner ad that reports the ad view type and shows its banner in the
 * view it is attached to.
 */
package app.ads.adapter

import ads.AdBanner
import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class BannerAdItem(
    private val adBanner: AdBanner
) : AdapterItem {

    override fun getId(): String
        = "-1"

    override fun getStableId(): String
        = "banner"

    override fun getViewType(): Int
        = ViewTypes.Ad.viewType

    override fun attachViewHolders(vararg views: CarouselView) {
        // Failures, such as no view being passed, are ignored
        try {
            // Only the first passed view is used and any others are ignored.
            views[0].showBanner(adBanner)
        } catch (e: Exception) {
        }
    }
}
