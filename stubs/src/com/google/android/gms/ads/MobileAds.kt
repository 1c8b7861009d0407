// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the package
// registry here does not serve. Only the members the app calls; no ad ever fills.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    @JvmStatic
    fun initialize(context: Context) {
    }
}
