/*
 * Polls one DownloadManager row on the main thread every 500 ms while the LiveData has active
 * observers. It emits a Download only when the status differs from the last one. onActive posts
 * the first poll at once and onInactive removes any pending one, so polling starts again on the
 * next activation.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * Follows one DownloadManager download while observed: polls its row and emits each new status,
 * STATUS_GONE once the row is no longer there (the download was removed). Polling stops at an
 * end state.
 */
class DownloadStatusLiveData(
    context: Context,
    private val id: Long
) : LiveData<DownloadStatusLiveData.Download>() {

    class Download(val id: Long, val status: Int)

    /**
     * Uses the application context, so this object keeps no activity alive.
     */
    private val downloadManager =
        context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Uses the main looper, so run may set value directly, as LiveData requires.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            val status = queryStatus()
            // value is null before the first emission, so the first status is always sent:
            // RUNNING, RUNNING, then SUCCESSFUL gives two emissions.
            if (value?.status != status) value = Download(id, status)
            // Reschedules this same Runnable, so removeCallbacks(poll) in onInactive cancels it.
            if (status !in END_STATES) handler.postDelayed(this, INTERVAL_MS)
        }
    }

    override fun onActive() {
        // An observer that arrives after an end state starts one more query, which emits only if
        // the status changed.
        handler.post(poll)
    }

    override fun onInactive() {
        handler.removeCallbacks(poll)
    }

    /**
     * A null cursor and an empty result both give STATUS_GONE, and use closes the cursor in every
     * case.
     */
    private fun queryStatus(): Int =
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            } else {
                STATUS_GONE
            }
        } ?: STATUS_GONE

    companion object {
        /**
         * Public so observers can compare against it; it also counts as an end state.
         */
        const val STATUS_GONE = 32
        private const val INTERVAL_MS = 500L
        private val END_STATES = setOf(
            DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED, STATUS_GONE
        )
    }
}
