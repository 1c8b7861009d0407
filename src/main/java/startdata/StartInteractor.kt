/*
 * Names the device for the onboarding screen from the global device-name setting and falls back to
 * build constants.
 */
package startdata

import android.app.Application
import android.os.Build
import android.provider.Settings

/**
 * What the onboarding tells about the device.
 */
interface StartInteractor {

    fun deviceName(): String

    /**
     * The name the user gave the device, else its maker and model.
     */
    class Base(private val application: Application) : StartInteractor {
        /**
         * A null, empty or whitespace-only setting falls back to the build's manufacturer and
         * model joined by one space.
         */
        override fun deviceName(): String =
            Settings.Global.getString(application.contentResolver, Settings.Global.DEVICE_NAME)
                ?.takeIf { it.isNotBlank() }
                ?: "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
