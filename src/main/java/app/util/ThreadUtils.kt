/*
 * Keeps callbacks off the main thread by starting a new Thread only when called on the main looper
 * and otherwise running the callback inline.
 */
package app.util

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun runOffMainThread(callback: () -> Unit) {
    if (isMainThread()) {
        val background = Thread(Runnable {
            callback()
        });
        background.start()
    } else {
        callback()
    }
}

suspend fun ensureBackgroundThreadSuspended(callback: () -> Unit) {
    // Switching to Main first forces a new thread, and the call returns without waiting for the
    // callback to finish.
    withContext(Dispatchers.Main) {
        runOffMainThread(callback)
    }
}

private fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}
