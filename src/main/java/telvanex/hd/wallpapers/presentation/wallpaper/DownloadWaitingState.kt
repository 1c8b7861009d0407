package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

/**
 * Waiting message whose action forwards to onClick; shown until dismissed, not for the base's short time.
 */
class DownloadWaitingState(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.download_waiting) {
    override fun getDuration(): Int {
        return BaseTransientBottomBar.LENGTH_INDEFINITE
    }

    override fun onAction() {
        onClick()
    }
}
