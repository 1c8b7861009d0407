/*
 * Drives the resolutions screen. Resolution data from the ScreenModel is pushed into a
 * ResolutionEvents channel. The view subscribes to that channel and to a ToggleState Boolean
 * through the two observe methods. Loading starts when the object is built and can be run again by
 * calling loadResolutions.
 */
package telvanex.hd.wallpapers.presentation.settings.resolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import core.CoroutineDispatchers
import presentation.resolution.ResolutionEvents
import presentation.resolution.ResolutionsUi
import presentation.resolution.ToggleState
import gallerylist.GalleryItemMapper
import listing.ScreenModel
import telvanex.hd.wallpapers.presentation.base.BaseViewModel

class ResolutionViewModel(
    private val interactor: ScreenModel,
    private val repository: GalleryItemMapper,
    private val communication: ResolutionEvents,
    private val update: ToggleState,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {
    init {
        loadResolutions()
    }

    fun observeResolutions(owner: LifecycleOwner, observer: Observer<ResolutionsUi>) {
        communication.observe(owner, observer)
    }

    fun observeUpdate(owner: LifecycleOwner, observer: Observer<Boolean>) {
        update.observe(owner, observer)
    }

    fun loadResolutions() {
        // This runs synchronously on the caller's thread, with no coroutine or dispatcher switch.
        communication.onResult(interactor.resolutions())
    }
}
