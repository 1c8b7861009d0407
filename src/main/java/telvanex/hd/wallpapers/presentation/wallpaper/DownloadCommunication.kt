package telvanex.hd.wallpapers.presentation.wallpaper

import communication.ViewModelBaseImpl
import download.DownloadEvent
import event.Event

/**
 * Each DownloadEvent is wrapped in an Event before being posted.
 */
internal class DownloadCommunication: ViewModelBaseImpl<Event<DownloadEvent>>()
