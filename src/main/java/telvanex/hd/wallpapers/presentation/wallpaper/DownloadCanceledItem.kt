/*
 * Message state for a canceled download that reports itself as not dismissable.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

internal class DownloadCanceledItem: WallpaperState.BaseWallpaperState(R.string.download_canceled) {

    override fun isDismissable(): Boolean
        = false
}
