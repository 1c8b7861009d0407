/*
 * Describes a status message for the wallpaper screen: how long it stays, which icon and text it
 * shows, what its action does and whether it can be dismissed. BaseWallpaperState supplies
 * defaults around a single message resource, so subclasses override only what differs.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

interface WallpaperState {

    fun getDuration(): Int
    fun getIconRes(): Int
    fun getMessageRes(): Int
    fun onAction()
    fun isDismissable(): Boolean


    /**
     * Defaults: short duration, close icon, no-op action, dismissable.
     */
    abstract class BaseWallpaperState(
        private val messageRes: Int
    ) : WallpaperState {
        override fun getDuration(): Int {
            return BaseTransientBottomBar.LENGTH_SHORT
        }

        override fun getIconRes(): Int {
            return R.drawable.ic_close_round
        }

        override fun getMessageRes(): Int {
            return messageRes
        }

        override fun onAction() = Unit
        override fun isDismissable(): Boolean {
            return true
        }
    }
}
