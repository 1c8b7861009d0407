package permission

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import telvanex.hd.wallpapers.R

/**
 * Requests permissions for a fragment.
 */
interface PermissionRequest {

    /**
     * Set the permissions to be requested.
     * Supply the list of [Permission] instances to handle.
     */
    fun with(vararg permissions: Permission): PermissionRequest

    /**
     * Set the rationale to be displayed if the permissions
     * are not granted yet and the request should be performed.
     */
    fun rationale(description: String): PermissionRequest

    /**
     * Request the permissions.
     */
    fun launch(callback: (Boolean) -> Unit)

    /**
     * [PermissionRequest] implementation.
     */
    class PermissionRequestImpl(

        fragment: Fragment
    ) : PermissionRequest {

        /**
         * A weak reference to the [Fragment].
         */
        private val fragmentRef = WeakReference(fragment)

        /**
         * The list of [Permission] to be requested.
         */
        private val permissionList = ArrayList<Permission>()

        /**
         * The request rationale.
         */
        private var rationaleMessage: String? = null

        /**
         * The request launcher.
         */
        private val launcher: ActivityResultLauncher<Array<String>>? =
            fragmentRef.get()?.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { response: Map<String, Boolean> ->
                dispatchResults(response)
            }

        /**
         * The launch callback to inform about the request result.
         */
        private var callback: (Boolean) -> Unit = {}

        /**
         * The callback to inform about the result of each requested permission.
         */
        private var resultCallback: (Map<Permission, Boolean>) -> Unit = {}

        override fun with(vararg permissions: Permission): PermissionRequestImpl = apply {
            // Appends rather than replaces, so repeated calls add up and duplicates are kept until
            // reset().
            permissionList.addAll(permissions)
        }

        override fun rationale(description: String): PermissionRequestImpl = apply {
            rationaleMessage = description
        }

        override fun launch(callback: (Boolean) -> Unit) {
            // Stored before proceed(), because the all-granted path dispatches synchronously and
            // invokes it straight away.
            this.callback = callback
            proceed()
        }

        /**
         * Continue with the request process.
         */
        private fun proceed() {
            // If the fragment has been collected, nothing runs and the callback is never invoked.
            fragmentRef.get()?.let { fragment ->
                when {
                    // With an empty permission list, all() is true, so the callback gets true
                    // without any system prompt.
                    allGranted(fragment) -> reportAllGranted()
                    // Only reached when some permission is still missing.
                    needsRationale(fragment) -> showRationaleDialog(fragment)
                    else -> launchRequest()
                }
            }
        }

        /**
         * Returns whether all the permissions are granted.
         */
        private fun allGranted(fragment: Fragment): Boolean =
            permissionList.all { isGroupGranted(it, fragment) }

        /**
         * Determines whether the required permissions must be displaying a rationale.
         */
        private fun needsRationale(fragment: Fragment): Boolean =
            permissionList.any { shouldShowRationale(it, fragment) }

        /**
         * Shows the rationale dialog; confirming it launches the request.
         */
        private fun showRationaleDialog(fragment: Fragment) {
            // Not cancelable: the positive button launches the request, the negative one reports
            // a denial.
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.permission_title)
                .setMessage(rationaleMessage.orEmpty())
                .setCancelable(false)
                .setPositiveButton(R.string.permission_allow) { _, _ -> launchRequest() }
                .setNegativeButton(R.string.permission_deny) { _, _ -> deny() }
                .show()
        }

        /**
         * Reports a refusal, as a denied request would.
         */
        private fun deny() {
            callback(false)
            reset()
        }

        /**
         * Reports every requested permission as granted without asking again.
         */
        private fun reportAllGranted() {
            // Builds the same map shape the launcher would return, with every value true, so both
            // paths share dispatchResults().
            collectPermissions()
                .associateWith { true }
                .also { response -> dispatchResults(response) }
        }

        /**
         * Performs the launch request.
         */
        private fun launchRequest() {
            // The launcher is null if the fragment was already gone at construction; the call is
            // then skipped and no result arrives.
            launcher?.launch(collectPermissions())
        }

        /**
         * Dispatches results callbacks.
         */
        private fun dispatchResults(response: Map<String, Boolean>) {
            // all() on an empty map is true, so an empty response reports success.
            response
                .values
                .all { it }
                .also(callback)
            // Keys that map to the same Permission collapse and the last value wins. For example,
            // fine location false and coarse location true become LocationPermission to true.
            // Permission.of throws for an unmapped key.
            response
                .mapKeys { Permission.of(it.key) }
                .also(resultCallback)
            // Runs after both callbacks, so any state a callback sets on this request is cleared
            // here.
            reset()
        }

        /**
         * Reset the internal state.
         */
        private fun reset() {
            permissionList.clear()
            rationaleMessage = null
            callback = {}
            resultCallback = {}
        }

        /**
         * Returns whether the rationale should be displayed for the given permission.
         */
        private fun shouldShowRationale(permission: Permission, fragment: Fragment): Boolean =
            permission
                .permissions
                .any { fragment.shouldShowRequestPermissionRationale(it) }

        /**
         * Returns whether a permission is granted.
         */
        private fun isGranted(fragment: Fragment, permission: String): Boolean =
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED

        /**
         * Returns whether a group of permissions are granted.
         */
        private fun isGroupGranted(permission: Permission, fragment: Fragment): Boolean =
            permission
                .permissions
                .all { isGranted(fragment, it) }

        /**
         * Collects all the permissions to be requested.
         */
        private fun collectPermissions(): Array<String> =
            permissionList
                .flatMap { it.permissions.asIterable() }
                .toTypedArray()
    }

}
