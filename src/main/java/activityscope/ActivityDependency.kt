/*
 * Loads one interstitial ad into a field and shows it at most once, with both steps checked
 * against the gate built over the subscription status.
 */
package activityscope

import ads.AD_UNIT_ID
import android.app.Activity
import app.ads.availability.NegatedAvailabilityGate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import subscription.ConsentStatus

/**
 * The interstitial of an activity: loaded and shown only while the app is not subscribed.
 */
class ActivityDependency(
    private val activity: Activity,
    subscription: ConsentStatus
) : NegatedAvailabilityGate(subscription) {

    private var interstitialAd: InterstitialAd? = null

    fun load() {
        if (isDisabled()) {
            // Only the success callback is overridden, so a failed load leaves the field as it
            // was, and show then does nothing.
            InterstitialAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
        }
    }

    /**
     * A loaded interstitial is shown once.
     */
    fun show() {
        val ad = interstitialAd ?: return
        // The field is cleared before the gate check, so the ad is dropped even when the gate
        // stops it from showing; the next show needs another load.
        interstitialAd = null
        if (isDisabled()) ad.show(activity)
    }
}
