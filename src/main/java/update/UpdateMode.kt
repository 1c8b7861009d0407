/*
 * Maps each mode to the AppUpdateType constant that isUpdateTypeAllowed and AppUpdateOptions take.
 */
package update

import com.google.android.play.core.install.model.AppUpdateType

/**
 * How an update is installed: in the background while the app runs, or before the app goes on.
 */
enum class UpdateMode(val type: Int) {
    FLEXIBLE(AppUpdateType.FLEXIBLE),
    IMMEDIATE(AppUpdateType.IMMEDIATE),
}
