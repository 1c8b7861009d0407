/*
 * Declares the download contract: download returns at once with one of three outcomes, and cancel
 * takes the id of an Enqueued result. Only Enqueued carries a real id, while the other two use -1
 * and still give the target path; alreadyDownloaded is true only for Completed.
 */
package telvanex.hd.wallpapers.data.workers

/**
 * Saves an image from its URL into the app's picture folder; the pager follows the DownloadInfo.
 */
interface DownloadWorker {

    fun download(url: String): DownloadInfo

    fun cancel(id: Long)

    /**
     * id is the DownloadManager id (-1 when nothing was enqueued); path is where the file is or
     * will be.
     */
    sealed class DownloadInfo(val id: Long, val path: String, val alreadyDownloaded: Boolean) {

        /** The download could not be enqueued. */
        class LimitReached(path: String) : DownloadInfo(-1, path, false)

        /** Handed to DownloadManager, which reports its progress under id. */
        class Enqueued(id: Long, path: String) : DownloadInfo(id, path, false)

        /** The file is already there. */
        class Completed(path: String) : DownloadInfo(-1, path, true)
    }
}
