// Stand-in for Google Mobile Ads' native ad (play-services-ads is not served here). No instance
// is ever made, since no native ad fills.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

abstract class NativeAd {

    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val price: String?
    abstract val store: String?
    abstract val advertiser: String?
    abstract val starRating: Double?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
