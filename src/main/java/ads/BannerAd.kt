/*
 * Defines a banner contract that observes a lifecycle and an AdView-backed implementation whose
 * behaviour depends on the inherited isDisabled() check. A host registers it as a lifecycle
 * observer so that pause, resume and destroy reach the AdView, and calls attach with a container.
 * attach places the AdView in that container and loads it once, and adSize reports the size to
 * reserve.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.availability.NegatedAvailabilityGate
import app.di.DisplayProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import subscription.ConsentStatus

interface BannerAd : DefaultLifecycleObserver {
    val adSize: AdSize

    fun attach(container: ViewGroup)

    class BannerAdView(
        context: Context,
        private val displayProvider: DisplayProvider,
        subscription: ConsentStatus
    ) : NegatedAvailabilityGate(subscription), BannerAd {
        private val adView = AdView(context)
        // Set on the first attach that passes the isDisabled() check, so later attaches move the
        // same AdView without sending a new request.
        private var attached = false

        // While isDisabled() is true this equals the size that loadAd gives the AdView; otherwise
        // a fixed AdSize(-1, 30) is reported even though attach adds nothing.
        override val adSize: AdSize
            get() = if (isDisabled()) displayProvider.adSize() else AdSize(-1, 30)

        private fun loadAd() {
            val adRequest = AdRequest.Builder().build()
            // The unit id and size are set before loadAd, because the AdView needs both before its
            // first request.
            adView.adUnitId = AD_UNIT_ID
            adView.setAdSize(displayProvider.adSize())
            adView.loadAd(adRequest)
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Releases the AdView when the owner is destroyed; nothing here recreates it
            // afterwards.
            adView.destroy()
            super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            // Ad refresh follows the owner: it is paused here and resumed in onResume.
            adView.pause()
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            adView.resume()
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun attach(container: ViewGroup) {
            // When isDisabled() is false, attach leaves the container untouched.
            if (isDisabled()) {
                // Clears the container's earlier children so that the banner is its only child.
                if (container.childCount != 0) {
                    container.removeAllViews()
                }

                // A view can have only one parent, so the AdView is detached from an earlier
                // container first; otherwise addView would throw when attach is called with a new
                // container.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                container.addView(adView)

                // The ad is requested only once, on the first attach
                if (!attached) {
                    attached = true
                    loadAd()
                }
            }
        }
    }
}
