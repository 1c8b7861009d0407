// Stand-in for Google Mobile Ads' load callback and error (play-services-ads is not served here).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)

abstract class AdLoadCallback<T> {

    open fun onAdLoaded(ad: T) {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
