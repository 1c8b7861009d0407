/*
 * Overrides the stdlib hook for adding suppressed exceptions; the file-level suppression is what
 * allows subclassing the internal PlatformImplementations. The hook calls Throwable.addSuppressed
 * directly when the SDK level is KITKAT or higher, and otherwise defers to the base
 * implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.os.Build
import kotlin.internal.PlatformImplementations

internal open class SuppressAwareThrowableHandler : PlatformImplementations() {

    private fun isSdkAtLeast(version: Int): Boolean = SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= version

    private object SdkIntHolder {

        /**
         * A failed reflective read, or a value of zero or less, gives null, which isSdkAtLeast
         * treats as meeting any level.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (throwable: Throwable) {
            null
        }
            .takeIf { it != null && it > 0 }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
