/*
 * Message state for a paused download. Its title is the download_paused string, and the caller's
 * callback decides what the action does.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

internal class DownloadPausedItem(private val onClick: () -> Unit): WallpaperState.BaseWallpaperState(R.string.download_paused) {

    override fun onAction() {
        onClick()
    }

    /**
     * Shown until dismissed, like DownloadingItem. Its action runs onClick.
     */
    override fun getDuration(): Int
        = BaseTransientBottomBar.LENGTH_INDEFINITE
}
