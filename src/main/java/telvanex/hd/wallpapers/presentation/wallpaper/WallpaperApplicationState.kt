package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

/**
 * Same shape as DownloadWaitingState: shown until dismissed, action forwards to onClick.
 */
class WallpaperApplicationState(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.wallpaper_application) {
    override fun getDuration(): Int {
        return BaseTransientBottomBar.LENGTH_INDEFINITE
    }

    override fun onAction() {
        onClick()
    }
}
