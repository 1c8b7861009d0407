/*
 * Wraps each wallpaper action chosen in the download dialog in a new Event and hands it to the
 * shared DownloadCommunication for other observers.
 */
package telvanex.hd.wallpapers.presentation.dialogs

import core.CoroutineDispatchers
import event.Event
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.wallpaper.DownloadCommunication
import actions.WallpaperAction

class DownloadViewModel(
    dispatchers: CoroutineDispatchers,
    private val downloadCommunication: DownloadCommunication
) : BaseViewModel(dispatchers) {
    fun sendAction(action: WallpaperAction) {
        downloadCommunication.onResult(Event(action))
    }
}
