// Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here): an empty
// view that requests nothing, so no banner ever fills it.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null

    fun setAdSize(adSize: AdSize) {
    }

    fun loadAd(request: AdRequest) {
    }

    fun pause() {
    }

    fun resume() {
    }

    fun destroy() {
    }
}
