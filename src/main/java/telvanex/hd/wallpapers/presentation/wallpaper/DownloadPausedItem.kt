package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

internal class DownloadPausedItem(private val onClick: () -> Unit): WallpaperState.BaseWallpaperState(R.string.download_paused) {

    override fun onAction() {
        onClick()
    }

    /**
     * Shares action type -2 with DownloadingItem. Its action runs onClick.
     */
    override fun getActionType(): Int
        = -2
}
