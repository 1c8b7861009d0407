package permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * A group of Android permissions that are checked and requested together.
 */
interface Permission {

    /**
     * Permissions descriptor.
     */
    val permissions: Array<out String>

    companion object {

        /**
         * Maps a manifest permission to the [Permission] instance that contains it.
         */
        fun of(permission: String): Permission =
            when (permission) {
                // Both location permissions map to the same object, and the media and legacy
                // storage permissions both map to StoragePermission, so results route back the
                // same way on any SDK. Unknown strings throw.
                Manifest.permission.ACCESS_FINE_LOCATION -> LocationPermission
                Manifest.permission.READ_EXTERNAL_STORAGE -> StoragePermission
                Manifest.permission.ACCESS_COARSE_LOCATION -> LocationPermission
                Manifest.permission.READ_MEDIA_IMAGES -> StoragePermission
                Manifest.permission.CAMERA -> CameraPermission
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StoragePermission
                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
    }

    /**
     * Base permission definition.
     */
    abstract class BasePermission(

        override vararg val permissions: String
    ) : Permission

    /**
     * First-class permission constants.
     */
    object CameraPermission : BasePermission(Manifest.permission.CAMERA)

    object LocationPermission : BasePermission(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Storage permission. Depends on the running API version to decide which one to use.
     */
    object StoragePermission : Permission {

        @Suppress("DEPRECATION")
        private fun legacyPermissions(): Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) + writePermissions()

        /**
         * Up to API 28 (P), saving into the shared Pictures folder needs the write permission.
         */
        private fun writePermissions(): Array<String> =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                emptyArray()
            }

        /**
         * TIRAMISU is API 33. Below it the legacy storage permission is used instead.
         */
        private fun isMediaPermissionSupported() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * Only called after isMediaPermissionSupported() returns true.
         */
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        private fun mediaPermissions(): Array<String> = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )

        /**
         * Recomputed on every access, so the SDK check runs each time the array is read.
         */
        override val permissions: Array<String>
            get() = when {
                isMediaPermissionSupported() -> mediaPermissions()
                else -> legacyPermissions()
            }
    }
}
