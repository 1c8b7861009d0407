/*
 * File helpers for saving and sharing images that create directories, choose an app-named folder
 * under a storage root, guess MIME types and build Uris. getAppDirectory combines getStorageRoot
 * with getAppName. Each helper turns exceptions into a fallback value instead of throwing.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLConnection

fun File.ensureDirectory(): Boolean {
    return try {
        if (!exists()) {
            // Returns the result of mkdirs, so it is false if the directory could not be created.
            // An existing path returns true even if it is a regular file.
            return mkdirs()
        }
        return true
    } catch (e: java.lang.Exception) {
       false
    }
}

fun Context.getAppDirectory(): File {
    val myDir = File(getStorageRoot().toString() + File.separator + getAppName())
    myDir.ensureDirectory()
    return myDir
}

fun Context.getStorageRoot(): File? {
    val root: File? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStorageDirectory()
        }
    } catch (t: java.lang.Exception) {
        null
    }
    val externalAlt: File? = try {
        @Suppress("DEPRECATION")
        getExternalFilesDir(null)
    } catch (t: java.lang.Exception) {
        null
    }
    val rootPath = externalAlt?.absolutePath.orEmpty()
    // When the app-specific external path contains the package name, the public root is returned,
    // otherwise the app-specific directory. If externalAlt is null, the empty path lacks the
    // package name, so null is returned.
    return if (rootPath.contains(packageName)) root else externalAlt
}

fun File?.getMimeType(defaultMimeType: String): String = try {
    this?.name?.let {
        // For example, photo.png guesses image/png, while an unknown extension or a null file
        // yields the default.
        var mimeType: String? =
            URLConnection.guessContentTypeFromName(it)
        if (mimeType.isNullOrBlank()) mimeType =
            defaultMimeType
        return mimeType
    }
    defaultMimeType
} catch (t: java.lang.Exception) {
    defaultMimeType
}


/**
 * Tries FileProvider with the authority packageName plus .fileProvider, falls back to a file Uri
 * if that throws, and gives null for a null context.
 */
fun File.getUriForFile(context: Context?): Uri? {
    return context?.let {
        try {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                this
            )
        } catch (t: java.lang.Exception) {
            try {
                Uri.fromFile(this)
            } catch (t: java.lang.Exception) {
                null
            }
        }
    }
}
