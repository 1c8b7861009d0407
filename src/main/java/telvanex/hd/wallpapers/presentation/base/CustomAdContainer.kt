/*
 * Hosts a native ad in a carousel slot. showBanner takes a loader builder and a binding from the
 * banner's content, puts the binding's root view into this layout, and registers a callback that
 * fills that view once an ad arrives. bindNativeAd registers each asset view with the
 * NativeAdView, copies each asset into its view, and hides the views whose asset is null. The
 * container holds at most one child, because any earlier view is removed before the new one is
 * added.
 */
package telvanex.hd.wallpapers.presentation.base

import ads.AdBanner
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import carousel.CarouselView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import telvanex.hd.wallpapers.databinding.NativeAdBinding

class CustomAdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CarouselView {

    companion object{
        /**
         * Runs inside the forNativeAd callback, so the view is filled only after an ad has loaded.
         * setNativeAd comes last, after every asset view is registered and filled.
         */
        private fun bindNativeAd(nativeAdView: NativeAdView, unifiedAdBinding: NativeAdBinding, nativeAd: NativeAd){
            nativeAdView.mediaView = unifiedAdBinding.mediaView
            nativeAdView.headlineView = unifiedAdBinding.headline
            nativeAdView.bodyView = unifiedAdBinding.body
            nativeAdView.callToActionView = unifiedAdBinding.callToAction
            nativeAdView.iconView = unifiedAdBinding.icon
            nativeAdView.priceView = unifiedAdBinding.price
            nativeAdView.starRatingView = unifiedAdBinding.starRating
            nativeAdView.storeView = unifiedAdBinding.store
            nativeAdView.advertiserView = unifiedAdBinding.advertiser

            unifiedAdBinding.headline.text = nativeAd.headline

            val mediaContent = nativeAd.mediaContent
            // Without media content, the media view is left unchanged.
            if (mediaContent != null) {
                unifiedAdBinding.mediaView.mediaContent = mediaContent
            }
            if (nativeAd.body == null) {
                // INVISIBLE keeps the view's space, so the layout does not shift when this asset
                // is missing.
                unifiedAdBinding.body.visibility = INVISIBLE
            } else {
                unifiedAdBinding.body.visibility = VISIBLE
                unifiedAdBinding.body.text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                unifiedAdBinding.callToAction.visibility = INVISIBLE
            } else {
                unifiedAdBinding.callToAction.visibility = VISIBLE
                unifiedAdBinding.callToAction.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                // Unlike the other assets, a missing icon uses GONE, so the icon's space
                // collapses.
                unifiedAdBinding.icon.visibility = GONE
            } else {
                unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
                unifiedAdBinding.icon.visibility = VISIBLE
            }

            if (nativeAd.price == null) {
                unifiedAdBinding.price.visibility = INVISIBLE
            } else {
                unifiedAdBinding.price.visibility = VISIBLE
                unifiedAdBinding.price.text = nativeAd.price
            }

            if (nativeAd.store == null) {
                unifiedAdBinding.store.visibility = INVISIBLE
            } else {
                unifiedAdBinding.store.visibility = VISIBLE
                unifiedAdBinding.store.text = nativeAd.store
            }

            if (nativeAd.starRating == null) {
                unifiedAdBinding.starRating.visibility = INVISIBLE
            } else {
                unifiedAdBinding.starRating.rating = nativeAd.starRating!!.toFloat()
                unifiedAdBinding.starRating.visibility = VISIBLE
            }

            if (nativeAd.advertiser == null) {
                unifiedAdBinding.advertiser.visibility = INVISIBLE
            } else {
                unifiedAdBinding.advertiser.text = nativeAd.advertiser
                unifiedAdBinding.advertiser.visibility = VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    override fun showBanner(banner: AdBanner) {
        val content = banner.content
        // If the second part of the content is not a NativeAdBinding, the call ends and nothing is
        // shown or changed. The first part is cast without a check.
        val binding = content.second as? NativeAdBinding ?: return
        val nativeAdView = binding.root
        val builder = (content.first as AdLoader.Builder).forNativeAd {
            bindNativeAd(nativeAdView, binding, it)
        }
        // Removing earlier children means a reused container holds only the newest ad view.
        if (childCount != 0) {
            removeAllViews()
        }
        // The root is added before the builder is passed to the banner, so the view is already in
        // this container at that point.
        addView(binding.root)
        banner.attachAd(builder)
    }

}
