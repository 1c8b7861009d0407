/*
 * Callbacks through which UpdateManager reports a failed check or flow, an update worth offering
 * with its mode, and install progress.
 */
package update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

interface UpdateListener {
    fun onFailure(exception: Exception)
    fun onUpdateInfo(appUpdateInfo: AppUpdateInfo, isFlexible: Boolean)
    fun onProgress(installState: InstallState, bytesDownloaded: Long, bytesTotal: Long)
}
