/*
 * Every submit replaces the pending value. Only a value left alone for delayMs runs.
 */
package core

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] on the main thread with the last submitted value once [delayMs] have passed
 * without a newer submit. [cancel] drops the pending value.
 */
class Debouncer<T>(
    private val action: (T) -> Unit,
    private val delayMs: Long = 500,
) {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun submit(value: T) {
        // Removing the old runnable first is what leaves only the last value: with the default
        // delay, submits at 0 ms and 200 ms run once, at 700 ms, with the second value.
        cancel()
        pending = Runnable {
            // Cleared before action runs, so a submit made from inside action keeps its new
            // runnable.
            pending = null
            action(value)
        }.also { handler.postDelayed(it, delayMs) }
    }

    fun cancel() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }
}
