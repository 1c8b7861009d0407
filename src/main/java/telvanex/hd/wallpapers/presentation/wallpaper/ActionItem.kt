package telvanex.hd.wallpapers.presentation.wallpaper

import telvanex.hd.wallpapers.R

internal class ActionItem(title: Int, private val onClick: () -> Unit):  WallpaperState.BaseWallpaperState(title) {

    /**
     * Always shows the next icon. Action type 0 runs the given onClick.
     */
    override fun getIconRes(): Int
        = R.drawable.ic_next

    override fun onAction() {
        onClick()
    }

    override fun getActionType(): Int
        = 0
}
