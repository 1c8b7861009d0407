/*
 * Error message that uses icon resource 0 in place of the close icon and cannot be dismissed.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

class WallpaperApplyErrorState : WallpaperState.BaseWallpaperState(R.string.wallpaper_apply_error) {

    override fun getIconRes(): Int = 0

    override fun isDismissable(): Boolean {
        return false
    }
}
