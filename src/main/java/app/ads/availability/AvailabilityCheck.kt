/*
 * Exposes whether ads can be served as a boolean property. The Play Services implementation
 * queries GoogleApiAvailabilityLight on every read and counts only ConnectionResult.SUCCESS as
 * available.
 */
package app.ads.availability

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

interface AvailabilityCheck {

    val isAvailable: Boolean

    class PlayServicesAvailabilityCheck(
        private val context: Context
    ) : AvailabilityCheck {

        // A status code of 0 means the services are available
        override val isAvailable: Boolean
            get() = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
