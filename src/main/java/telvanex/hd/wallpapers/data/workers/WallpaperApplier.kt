/*
 * A WorkManager worker that downloads an image from a URL into the app cache and, depending on a
 * mode number, applies it as the wallpaper. The companion's buildRequest packs the URL and mode
 * under private keys. doWork reads them back, downloads with OkHttp on the IO dispatcher and
 * writes the bytes to a fixed cache file. It then either returns right away (mode 3) or calls
 * setWallpaper. On success, the output data holds the file path and the mode.
 */
package telvanex.hd.wallpapers.data.workers

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.Constraints
import androidx.work.workDataOf
import app.util.ensureDirectory
import app.util.splitFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import telvanex.hd.wallpapers.presentation.wallpaper.ContextAwareWorker

class WallpaperApplier(
    context: Context,
    params: WorkerParameters
) : ContextAwareWorker(context, params) {

    /**
     * Mode 0 targets the home screen, 1 the lock screen and 2 both; false means nothing was
     * applied.
     */
    private fun setWallpaper(filePath: String, type: Int): Boolean {
        if (type !in 0..2) return false

        // decodeFile gives null for a file it cannot decode, and the elvis turns that into false.
        val bitmap = try {
            BitmapFactory.decodeFile(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } ?: return false

        // contextRef can yield null, and then the wallpaper is not set.
        val context = contextRef.get() ?: return false

        val wallpaperManager = try {
            WallpaperManager.getInstance(context)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // Keeps the aspect ratio at the desired height, e.g. a 1000x2000 bitmap with
        // desiredMinimumHeight 2400 gives scale 1.2 and a 1200x2400 bitmap; if scaling throws, the
        // original bitmap is used.
        var stretched = bitmap
        try {
            val desiredHeight = wallpaperManager.desiredMinimumHeight
            val scale = desiredHeight.toFloat() / bitmap.height
            stretched = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                desiredHeight,
                true
            )
        } catch (_: Exception) {
            // try set wallpaper even if bitmap couldn't be stretched
        }

        // setBitmap with a flag returns a non-zero id on success and 0 on failure, so a sum of 0
        // means no screen was set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var wallpaperIds = 0
            if (type == 0 || type == 2) {
                wallpaperIds += wallpaperManager.setBitmap(stretched, null, true, WallpaperManager.FLAG_SYSTEM)
            }
            if (type == 1 || type == 2) {
                wallpaperIds += wallpaperManager.setBitmap(stretched, null, true, WallpaperManager.FLAG_LOCK)
            }
            if (wallpaperIds == 0) return false
        } else {
            // Below API 24 no target flag exists, so modes 0 to 2 all set the one system
            // wallpaper.
            wallpaperManager.setBitmap(stretched)
        }
        return true
    }

    override suspend fun doWork() = coroutineScope {
        val url = inputData.getString(KEY_DOWNLOAD_URL).orEmpty()
        // The -1 default makes a missing mode fail the check below.
        val mode = inputData.getInt(KEY_APPLY_OPTION, -1)

        if (!url.isNotBlank()) return@coroutineScope ListenableWorker.Result.failure()
        if (mode < 0) return@coroutineScope ListenableWorker.Result.failure()

        val context = contextRef.get() ?: return@coroutineScope ListenableWorker.Result.failure()

        // One fixed name per URL suffix, so a new run overwrites the previous download rather than
        // piling up files.
        val toApplyPath = buildString {
            append(context.cacheDir)
            append(File.separator)
            append("to-apply")
            append(url.splitFileName().second)
        }
        val toApplyFile = File(toApplyPath)
        try {
            // The old file is removed first so a failed download cannot leave a stale image to be
            // applied.
            toApplyFile.apply {
                parentFile?.ensureDirectory()
                delete()
            }
            withContext(Dispatchers.IO) {
                try {
                    toApplyFile.createNewFile()
                } catch (_: Exception) {
                }
                // execute blocks until the reply arrives, which is why this runs on
                // Dispatchers.IO.
                val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                // A reply other than a success carries no picture, so the download fails.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP ${response.code()}")
                }
                FileOutputStream(toApplyFile).use { stream ->
                    stream.write(response.body()!!.bytes())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@coroutineScope ListenableWorker.Result.failure()
        }

        // Mode 3 only downloads: the path goes back to the caller, who decides what to do with the
        // file.
        if (mode == 3) {
            val out = workDataOf(
                KEY_DOWNLOAD_PATH to toApplyPath,
                KEY_APPLY_OPTION  to mode
            )
            return@coroutineScope ListenableWorker.Result.success(out)
        }

        var ok = false
        // Decoding and WallpaperManager calls are heavy I/O, so they also run off the worker's
        // default context.
        withContext(Dispatchers.IO) {
            ok = setWallpaper(toApplyPath, mode)
        }

        if (ok) {
            ListenableWorker.Result.success(workDataOf(
                KEY_DOWNLOAD_PATH to toApplyPath,
                KEY_APPLY_OPTION  to mode
            ))
        } else {
            ListenableWorker.Result.failure()
        }
    }


    companion object {
        private const val KEY_DOWNLOAD_URL  = "download_url"
        private const val KEY_DOWNLOAD_PATH = "download_path"
        private const val KEY_APPLY_OPTION  = "apply_option_key"

        /**
         * Returns null for a blank URL so callers can skip enqueuing; the option is not checked
         * here, but doWork rejects negative values.
         */
        fun buildRequest(url: String, applyOption: Int): OneTimeWorkRequest? {
            if (!url.isNotBlank()) {
                return null
            }
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = workDataOf(
                KEY_DOWNLOAD_URL to url,
                KEY_APPLY_OPTION to applyOption
            )
            return OneTimeWorkRequest.Builder(WallpaperApplier::class.java).run {
                setConstraints(constraints)
                setInputData(data)
                build()
            }
        }
    }
}
