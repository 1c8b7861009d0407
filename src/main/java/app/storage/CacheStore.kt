/*
 * Measures, formats and clears the app's cache. Sizes come from walking the context cache
 * directory, while clearing empties only Glide's disk cache.
 */
package app.storage

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

interface CacheStore {
  suspend fun computeCacheSize(): Long
  suspend fun formatSize(size: Long): String
  suspend fun clearCache()
  class ContextCacheStore(
    private val context: Context,
  ) : CacheStore {
    // Sums file lengths recursively, and a null result from listFiles adds nothing.
    private fun dirSize(dir: File): Long {
      var result: Long = 0
      dir.listFiles()?.let { subfiles ->
        for (subfile in subfiles) {
          result += if (subfile.isFile) {
            subfile.length()
          } else {
            dirSize(subfile)
          }
        }
      }
      return result
    }

    override suspend fun computeCacheSize() = dirSize(context.cacheDir)

    override suspend fun formatSize(size: Long): String {
      // Zero or negative sizes skip the logarithm, which is undefined there.
      if (size <= 0L) return "0 KB"
      val units = arrayOf("B", "KB", "MB", "GB", "TB")
      // Picks the power of 1024 for the unit: 1536 gives a log ratio of about 1.06, so group 1 and
      // "1.5 KB".
      val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
      return "${
        DecimalFormat("#,##0.#")
          .format(size / 1024.0.pow(digitGroups.toDouble()))
      } ${units[digitGroups]}"
    }

    override suspend fun clearCache() {
      Glide.get(context).clearDiskCache()
    }
  }
}
