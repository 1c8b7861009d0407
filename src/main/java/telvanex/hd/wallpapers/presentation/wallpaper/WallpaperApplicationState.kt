package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

/**
 * Same shape as DownloadWaitingState: action type -2, action forwards to onClick.
 */
class WallpaperApplicationState(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.wallpaper_application) {
    override fun getActionType(): Int {
        return -2
    }

    override fun onAction() {
        onClick()
    }
}
