/*
 * Hides how downloads and wallpaper-apply jobs are scheduled. WorkManagerScheduler sends downloads
 * to Downloader and apply jobs to WorkManager. Each new download first cancels and prunes all
 * WorkManager work.
 */
package telvanex.hd.wallpapers.data.workers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager

interface WallpaperWorkScheduler {
    fun enqueueDownload(url: String): DownloadWorker.DownloadInfo

    fun observeApply(url: String, option: Int): LiveData<WorkInfo>

    fun cancelWork(id: Long)

    fun clearAll()

    class WorkManagerScheduler(context: Context) :
        WallpaperWorkScheduler {
        private val workManager = WorkManager.getInstance(context)
        private val downloader = Downloader(context)

        // Cancels, then prunes finished work so old WorkInfo records disappear; failures are
        // ignored.
        override fun clearAll() {
            try {
                workManager.cancelAllWork()
                workManager.pruneWork()
            } catch (_: Exception) {
            }
        }

        override fun enqueueDownload(url: String): DownloadWorker.DownloadInfo {
            clearAll()
            return downloader.download(url)
        }

        override fun observeApply(url: String, option: Int): LiveData<WorkInfo> {
            val request = WallpaperApplier.buildRequest(url, option)
            if (request != null) {
                workManager.enqueue(request)
            } else {
                // A blank URL gets a LiveData that never emits, instead of an enqueued job.
                return MutableLiveData()
            }
            return workManager.getWorkInfoByIdLiveData(request.id)
        }

        // The id goes to the downloader, not to WorkManager; any exception is swallowed.
        override fun cancelWork(id: Long) {
            try {
                downloader.cancel(id)
            } catch (_: Exception) {
            }
        }
    }
}
