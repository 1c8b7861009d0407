/*
 * Five singleton choices in a sealed hierarchy, so a when over them can be exhaustive.
 */
package actions

/**
 * The choices of the apply dialog, which it sends on the pager's download bus.
 */
sealed class WallpaperAction {
    object Home : WallpaperAction()
    object Lock : WallpaperAction()
    object Both : WallpaperAction()
    object Download : WallpaperAction()
    object Share : WallpaperAction()
}
