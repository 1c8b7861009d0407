/*
 * Wraps Play's AppUpdateManager for one activity and one mode. checkUpdate hands a qualifying
 * AppUpdateInfo to the listener, and the caller passes that info back to startUpdate. In flexible
 * mode, progress then flows through installListener until completeUpdate installs the update and
 * unregisters it. Every result and error goes to the single listener; anything reported before
 * setListener is dropped. Instances come only from UpdateManagerBuilder.
 */
package update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app updates through Play: asks whether an update of the chosen mode is available, starts
 * it, reports the download's progress and installs a downloaded one.
 */
class UpdateManager private constructor(
    private val activity: Activity,
    private val mode: UpdateMode,
    private val appUpdateManager: AppUpdateManager,
) {

    private var listener: UpdateListener? = null

    /**
     * Registered only by startUpdate in flexible mode. It forwards each state together with its
     * downloaded and total byte counts.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        listener?.onProgress(state, state.bytesDownloaded(), state.totalBytesToDownload())
    }

    fun setListener(listener: UpdateListener) {
        this.listener = listener
    }

    fun checkUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode.type)) {
                    listener?.onUpdateInfo(info, mode == UpdateMode.FLEXIBLE)
                }
            }
            .addOnFailureListener { listener?.onFailure(it) }
    }

    fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // The listener is registered before the flow starts, and only in flexible mode, so
            // immediate updates report no progress.
            if (mode == UpdateMode.FLEXIBLE) appUpdateManager.registerListener(installListener)
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, activity, AppUpdateOptions.defaultOptions(mode.type), REQUEST_CODE
            )
        } catch (e: Exception) {
            // Any exception from registering or starting the flow goes to onFailure instead of
            // propagating to the caller.
            listener?.onFailure(e)
        }
    }

    fun completeUpdate() {
        appUpdateManager.unregisterListener(installListener)
        appUpdateManager.completeUpdate().addOnFailureListener { listener?.onFailure(it) }
    }

    class UpdateManagerBuilder {
        private var activity: Activity? = null
        private var mode = UpdateMode.FLEXIBLE

        fun activity(activity: Activity) = apply { this.activity = activity }

        fun mode(mode: UpdateMode) = apply { this.mode = mode }

        fun build(): UpdateManager {
            // build throws IllegalArgumentException with this message when activity() was never
            // called. The mode stays FLEXIBLE unless mode() changed it.
            val activity = requireNotNull(activity) { "An update manager needs an activity" }
            return UpdateManager(activity, mode, AppUpdateManagerFactory.create(activity))
        }
    }

    private companion object {
        const val REQUEST_CODE = 530
    }
}
