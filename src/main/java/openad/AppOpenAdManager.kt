/*
 * Registers itself for activity callbacks at construction, so the application keeps a reference to
 * it. loadAd requests an app-open ad only while isDisabled() is true and stores it once loading
 * succeeds. The next activity to start takes the stored ad, which is cleared first so it is shown
 * at most once.
 */
package openad

import ads.AD_UNIT_ID
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.availability.NegatedAvailabilityGate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback
import subscription.ConsentStatus

/**
 * The app-open ad: loaded while the app is not subscribed, and shown once, when the next activity
 * starts.
 */
class AppOpenAdManager(
    private val application: Application,
    subscription: ConsentStatus
) : NegatedAvailabilityGate(subscription), Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        if (isDisabled()) {
            AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd ?: return
        // Cleared before the check, so an ad is dropped unshown when isDisabled() has turned false
        // since loading.
        appOpenAd = null
        if (isDisabled()) ad.show(activity)
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
