// Stand-in for Google Mobile Ads' native ad loader (play-services-ads is not served here): a load
// never fills, so the native ad listener is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor() {

    fun loadAd(request: AdRequest) {
    }

    class Builder(context: Context, adUnitId: String) {

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun build(): AdLoader = AdLoader()
    }
}
