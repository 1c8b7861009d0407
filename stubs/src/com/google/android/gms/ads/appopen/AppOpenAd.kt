// Stand-in for Google Mobile Ads' app-open ad (play-services-ads is not served here): a load
// never fills, so no app-open ad is ever made or shown.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            // Fails within load itself; the real SDK calls back later.
            callback.onAdFailedToLoad(LoadAdError(3, "No fill."))
        }
    }
}

abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()
