/*
 * Shows a native ad inside a frame that a carousel can host. showBanner reads a pair from the
 * banner: the second item must be the ad layout binding and the first an ad loader builder. It
 * puts the binding's root in the frame and registers a native ad callback on the builder. When an
 * ad arrives, bindNativeAd wires each asset view to the ad view and fills or hides it.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import ads.AdBanner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import carousel.CarouselView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import telvanex.hd.wallpapers.databinding.UnifiedAdBinding

internal class CustomFullAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), CarouselView {

    override fun showBanner(banner: AdBanner) {
        val content = banner.content
        // If the second item is not this binding the call returns with nothing shown, while a
        // first item that is not an AdLoader.Builder makes the cast below throw.
        val typedAdBinding = content.second as? UnifiedAdBinding ?: return
        val adContainer = typedAdBinding.root
        // The binding's root serves as the NativeAdView, so binding happens only when the loader
        // later delivers an ad, not during this call.
        val nativeAdLoader = (content.first as AdLoader.Builder)
            .forNativeAd { nativeAd ->
                bindNativeAd(adContainer, typedAdBinding, nativeAd)
            }
        // Clears any earlier ad layout so the frame holds only the one added next.
        if(childCount != 0)
            removeAllViews()
        addView(typedAdBinding.root)
        // Called last, after the callback is registered and the layout is on screen, so a
        // delivered ad has a view to fill.
        banner.attachAd(nativeAdLoader)
    }

    companion object {
        /**
         * Registers every asset view before filling any of them and calls setNativeAd last.
         */
        private fun bindNativeAd(
            nativeAdView: NativeAdView,
            binding: UnifiedAdBinding,
            nativeAd: NativeAd
        ) {
            nativeAdView.mediaView = binding.mediaView
            nativeAdView.headlineView = binding.headline
            nativeAdView.bodyView = binding.body
            nativeAdView.callToActionView = binding.callToAction
            nativeAdView.iconView = binding.icon
            nativeAdView.priceView = binding.price
            nativeAdView.starRatingView = binding.starRating
            nativeAdView.storeView = binding.store
            nativeAdView.advertiserView = binding.advertiser

            binding.headline.text = nativeAd.headline
            nativeAd.mediaContent?.let { binding.mediaView.mediaContent = it }

            // Missing optional assets become INVISIBLE and keep their layout space; only the icon
            // below uses GONE and collapses.
            if (nativeAd.body == null) binding.body.visibility = View.INVISIBLE
            else {
                binding.body.visibility = View.VISIBLE
                binding.body.text = nativeAd.body
            }

            if (nativeAd.callToAction == null) binding.callToAction.visibility = View.INVISIBLE
            else {
                binding.callToAction.visibility = View.VISIBLE
                binding.callToAction.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) binding.icon.visibility = View.GONE
            else {
                binding.icon.setImageDrawable(nativeAd.icon?.drawable)
                binding.icon.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) binding.price.visibility = View.INVISIBLE
            else {
                binding.price.visibility = View.VISIBLE
                binding.price.text = nativeAd.price
            }

            if (nativeAd.store == null) binding.store.visibility = View.INVISIBLE
            else {
                binding.store.visibility = View.VISIBLE
                binding.store.text = nativeAd.store
            }

            if (nativeAd.starRating == null) binding.starRating.visibility = View.INVISIBLE
            else {
                binding.starRating.rating = nativeAd.starRating!!.toFloat()
                binding.starRating.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) binding.advertiser.visibility = View.INVISIBLE
            else {
                binding.advertiser.text = nativeAd.advertiser
                binding.advertiser.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
