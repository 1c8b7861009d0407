package telvanex.hd.wallpapers.data.workers

/**
 * The default body lets implementations skip requirePath.
 */
interface WallpaperCallback {
    // Does nothing unless an implementation overrides it
    fun requirePath(path: String) {
    }
}
