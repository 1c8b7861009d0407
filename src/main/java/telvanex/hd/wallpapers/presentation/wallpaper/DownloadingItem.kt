package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

internal class DownloadingItem(private val onClick: () -> Unit) : WallpaperState.BaseWallpaperState(R.string.downloading) {

    override fun onAction() {
        onClick()
    }

    /**
     * Shares action type -2 with DownloadPausedItem. Its action runs onClick.
     */
    override fun getActionType(): Int
        = -2
}
