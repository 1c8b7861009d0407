/*
 * Turns a URL into a file in the app directory and hands the transfer to DownloadManager. If that
 * file already exists it returns Completed without making a request. Otherwise it enqueues a
 * request and returns its id, and any exception while building or enqueuing the request is
 * returned as LimitReached rather than thrown.
 */
package telvanex.hd.wallpapers.data.workers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.util.getAppDirectory
import app.util.splitFileName
import java.io.File

/**
 * Downloads through the system DownloadManager (which shows its own notification) into the app's
 * picture folder, under the file name the URL ends in.
 */
class Downloader(private val context: Context) : DownloadWorker {

    /**
     * Looked up again on every use instead of being stored.
     */
    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun download(url: String): DownloadWorker.DownloadInfo {
        val (name, extension) = url.splitFileName()
        // The file name is the URL's name and extension from splitFileName joined back together.
        val file = File(context.getAppDirectory(), name + extension)
        if (file.exists()) return DownloadWorker.DownloadInfo.Completed(file.path)
        return try {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(file.name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file))
            DownloadWorker.DownloadInfo.Enqueued(downloadManager.enqueue(request), file.path)
        } catch (e: Exception) {
            DownloadWorker.DownloadInfo.LimitReached(file.path)
        }
    }

    override fun cancel(id: Long) {
        // DownloadManager's remove cancels a running download and deletes the file it wrote.
        downloadManager.remove(id)
    }
}
