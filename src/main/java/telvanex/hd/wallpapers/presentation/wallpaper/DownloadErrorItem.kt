package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

/**
 * Message state for a failed download with icon resource 0, meaning no icon, and not dismissable.
 */
internal class DownloadErrorItem: WallpaperState.BaseWallpaperState(R.string.download_error) {

    override fun getIconRes(): Int
        = 0

    override fun isDismissable(): Boolean
        = false

}
