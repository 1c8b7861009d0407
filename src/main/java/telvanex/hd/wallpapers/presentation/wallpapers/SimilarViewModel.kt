/*
 * Loads similar wallpapers through the interactor and publishes each resulting page to a LiveData
 * that starts out holding a single searching placeholder row. A loading flag is raised before each
 * fetch and cleared only in the success callback, so loadIfNotLoading skips calls while a fetch is
 * in flight. After an error the flag stays raised, and only load starts a new fetch. load ignores
 * the flag and fetches without resetting the filter or the shown list.
 */
package telvanex.hd.wallpapers.presentation.wallpapers

import androidx.lifecycle.MutableLiveData
import core.CoroutineDispatchers
import gallery.WallpapersInteractor
import kotlinx.coroutines.delay
import navigation.NavigationCommunication
import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SearchingState

class SimilarViewModel(
    private val interactor: WallpapersInteractor,
    private val navigationCommunication: NavigationCommunication,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {
    private var loading: Boolean = false
    private val stateLiveData = MutableLiveData<PageViewModelMapper>()
    private val wallpaperState = MutableLiveData<SearchUiEvent>()

    /**
     * The placeholder is set at construction, so observers see the searching row before any load
     * is called.
     */
    init {
        stateLiveData.value = PageViewModelMapper.Loaded(
            listOf(SearchingState())
        )
    }

    private val retry: () -> Unit = {
        wallpaperState.value = SearchUiEvent.Loading()
    }


    private fun loadData(wallpaperRequest: Filter) {
        loading = true
        launchTask {
            // Every fetch waits half a second before it calls the interactor.
            delay(500)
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
        loadData(wallpaperRequest)
    }

    fun getWallpapers(): MutableLiveData<PageViewModelMapper> = stateLiveData

    fun loadIfNotLoading(wallpaperRequest: Filter) {
        if (!loading) {
            loadData(wallpaperRequest)
            loading = true
        }
    }
}
