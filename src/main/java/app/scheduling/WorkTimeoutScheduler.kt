/*
 * Stops work that outlasts a timeout, 90 minutes unless another value is given. schedule stores a
 * timeout runnable per token and posts it with that delay. cancel removes the token's runnable
 * under the lock and withdraws it from the scheduler. When the runnable fires, the launcher stops
 * the work with reason code 3.
 */
package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler

class WorkTimeoutScheduler @JvmOverloads constructor(private val runnableScheduler: RunnableScheduler, private val launcher: WorkLauncher,
                           private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)) {

    private val lock = Any()
    /**
     * Only touched inside lock; calls to the scheduler are made outside it.
     */
    private val tokens = LinkedHashMap<StartStopToken, Runnable>()

    private fun onTimeout(token: StartStopToken) {
        launcher.stopWorkWithReason(token, STOP_REASON_TIMEOUT)
    }

    companion object{

        private const val STOP_REASON_TIMEOUT = 3
    }

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(this.lock) {
            this@WorkTimeoutScheduler.tokens.remove(token)
        }
        runnable?.let {
            runnableScheduler.cancel(it)
        }
    }

    fun schedule(token: StartStopToken) {
        val onTimeout = Runnable { onTimeout(token)}
        synchronized(lock) {
            tokens.put(token, onTimeout)
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, onTimeout)
    }
}
