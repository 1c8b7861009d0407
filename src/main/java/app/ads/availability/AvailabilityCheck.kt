package app.ads.availability

import android.content.Context
import o5.g_2

interface AvailabilityCheck {

    val isAvailable: Boolean

    /**
     * Queried on every read of isAvailable; nothing is cached.
     */
    class PlayServicesAvailabilityCheck(
        private val context: Context
    ) : AvailabilityCheck {

        // A status code of 0 means the services are available
        override val isAvailable: Boolean
            get() = g_2.m().g(context) == 0
    }
}
