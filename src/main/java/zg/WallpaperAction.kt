package zg

/**
 * The choices of the apply dialog. The dialog sends them as actions.Action and the pager's
 * download bus carries them as download.DownloadEvent: the three names are this one type.
 */
sealed class WallpaperAction {
    object Home : WallpaperAction()
    object Lock : WallpaperAction()
    object Both : WallpaperAction()
    object Download : WallpaperAction()
    object Share : WallpaperAction()
}
