/*
 * Message state for a running download. Its title is the downloading string, and tapping the
 * action calls the callback given to the constructor.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

internal class DownloadingItem(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.downloading) {

    override fun onAction() {
        onClick()
    }

    /**
     * Shown until dismissed, like DownloadPausedItem. Its action runs onClick.
     */
    override fun getDuration(): Int
        = BaseTransientBottomBar.LENGTH_INDEFINITE
}
