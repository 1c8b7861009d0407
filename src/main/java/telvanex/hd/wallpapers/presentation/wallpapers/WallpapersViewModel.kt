/*
 * Loads pages of wallpapers for a filter and publishes each page to a LiveData, while error
 * callbacks post a loading event to a second LiveData. load restarts the filter and shows a
 * searching placeholder before it fetches. loadIfNotLoading continues with the filter as it stands
 * and does nothing while a fetch is in flight.
 */
package telvanex.hd.wallpapers.presentation.wallpapers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.CoroutineDispatchers
import gallery.WallpapersInteractor
import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SearchingState

class WallpapersViewModel(
    private val interactor: WallpapersInteractor,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {
    private var loading: Boolean = false
    private val stateLiveData = MutableLiveData<PageViewModelMapper>()
    private val wallpaperState = MutableLiveData<SearchUiEvent>()

    private val retry: () -> Unit = {
        wallpaperState.value = SearchUiEvent.Loading()
    }


    private fun loadData(wallpaperRequest: Filter) {
        // loading is cleared only when a fetch succeeds, so after an error loadIfNotLoading stays
        // blocked until a later fetch succeeds; load ignores the flag and always fetches.
        loading = true
        launchTask {
            interactor.fetchWallpapers(
                request = wallpaperRequest,
                whenError = retry,
                whenSuccess = {
                    stateLiveData.value = it
                    loading = false
                }
            )
        }
    }

    fun download(request: Filter) {
        interactor.download(request)
    }

    fun load(wallpaperRequest: Filter) {
        // The placeholder replaces any earlier pages, so the list shows only the searching row
        // until the first new page arrives.
        stateLiveData.value = PageViewModelMapper.Loaded(
            listOf(SearchingState())
        )
        wallpaperRequest.restart()
        loadData(wallpaperRequest)
    }

    fun getWallpaperState(): LiveData<SearchUiEvent> = wallpaperState

    fun getStateLiveData(): MutableLiveData<PageViewModelMapper> = stateLiveData


    fun loadIfNotLoading(wallpaperRequest: Filter) {
        if (!loading) {
            loadData(wallpaperRequest)
            loading = true
        }
    }

}
