package app.ads.adapter

import ads.AdBanner
import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class BannerAdItem(
    private val adBanner: AdBanner
) : AdapterItem {

    /**
     * Every instance reports the same constant ids.
     */
    override val id: String
        get() = "-1"

    override val stableId: String
        get() = "banner"

    override val viewType: Int
        get() = ViewTypes.Ad.viewType

    /**
     * Only the first view gets the banner; any extra views are left untouched.
     */
    override fun attachViewHolders(vararg views: CarouselView) {
        // Failures, such as no view being passed, are ignored
        try {
            views[0].showBanner(adBanner)
        } catch (e: Exception) {
        }
    }
}
