package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

/**
 * Waiting message whose action forwards to onClick; action type -2 replaces the base -1.
 */
class DownloadWaitingState(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.download_waiting) {
    override fun getActionType(): Int {
        return -2
    }

    override fun onAction() {
        onClick()
    }
}
