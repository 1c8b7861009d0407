/*
 * Logs every failure handed to this ErrorHandler at warning level, always under the same tag.
 */
package mapping

import android.util.Log
import core.ErrorHandler

/**
 * The interactors' error handler: a failure is written to the log; the screen shows it through
 * its own error row or finish step.
 */
class ResultMapper : ErrorHandler {
    override fun invoke(e: Exception) {
        Log.w("Wallpapers", e)
    }
}
