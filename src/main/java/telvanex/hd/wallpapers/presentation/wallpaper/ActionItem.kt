package telvanex.hd.wallpapers.presentation.wallpaper

import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R

internal class ActionItem(title: Int, private val onClick: () -> Unit):  WallpaperState.BaseWallpaperState(title) {

    /**
     * Always shows the next icon, for the long duration. Its action runs the given onClick.
     */
    override fun getIconRes(): Int
        = R.drawable.ic_next

    override fun onAction() {
        onClick()
    }

    override fun getDuration(): Int
        = BaseTransientBottomBar.LENGTH_LONG
}
