package telvanex.hd.wallpapers.presentation.wallpaper

import communication.ViewModelBaseImpl
import actions.WallpaperAction
import event.Event

/**
 * Each WallpaperAction is wrapped in an Event before being posted.
 */
class DownloadCommunication: ViewModelBaseImpl<Event<WallpaperAction>>()
