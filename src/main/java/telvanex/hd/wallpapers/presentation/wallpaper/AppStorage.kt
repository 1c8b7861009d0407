/*
 * Lists the folders directly under the app's storage root as Directory values and drops ordinary
 * files.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import app.util.getStorageRoot
import java.io.File
import telvanex.hd.wallpapers.App

/**
 * The storage the app saves pictures in: the folders at its root (see getStorageRoot), among
 * them the app's own picture folder once something was downloaded.
 */
internal fun App.storage() = AppStorage(getStorageRoot())

internal class AppStorage(private val root: File?) {

    // A null root, or listFiles returning null because the root is not a readable directory, gives
    // an empty list.
    fun directories(): List<Directory> =
        root?.listFiles()?.filter { it.isDirectory }?.map(::Directory).orEmpty()

    class Directory(private val file: File) {
        fun name(): String = file.name
    }
}
