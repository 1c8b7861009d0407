/*
 * Points at the "http" subfolder of the app's cache directory, which the system may clear.
 */
package network

import android.content.Context
import java.io.File

/**
 * The folder where answers from the server are kept between requests.
 */
class HttpCacheDirectory(private val context: Context) {
    fun directory(): File = File(context.cacheDir, "http")
}
