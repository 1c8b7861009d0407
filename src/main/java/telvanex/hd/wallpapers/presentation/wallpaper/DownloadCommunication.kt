package telvanex.hd.wallpapers.presentation.wallpaper

import communication.ViewModelBaseImpl
import zg.WallpaperAction as DownloadEvent
import event.Event

/**
 * Each DownloadEvent is wrapped in an Event before being posted.
 */
class DownloadCommunication: ViewModelBaseImpl<Event<DownloadEvent>>()
