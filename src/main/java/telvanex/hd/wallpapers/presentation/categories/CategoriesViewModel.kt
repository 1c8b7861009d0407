/*
 * Keeps category filter content and a loading event for the UI. Each load first shows a single
 * searching placeholder. It then asks the interactor for filters inside a task started through
 * BaseViewModel. The interactor's callbacks then switch the state to Loading and replace the
 * content with its result.
 */
package telvanex.hd.wallpapers.presentation.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import page.PageViewModelMapper as FiltersState
import core.CoroutineDispatchers
import domain.filters.CategoriesInteractor
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SearchingState

class CategoriesViewModel(
    private val filtersInteractor: CategoriesInteractor,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val contentData = MutableLiveData<FiltersState>()
    val content: LiveData<FiltersState>
        get() = contentData
    private val stateData = MutableLiveData<SearchUiEvent>()
    val state: LiveData<SearchUiEvent>
        get() = stateData
    init {
        loadData()
    }
    private val retryAction = { showLoadingState() }
    private fun showLoadingState() {
        stateData.value = SearchUiEvent.Loading()
    }
    fun loadData() {
        // The placeholder is set synchronously, so observers see a searching item before the
        // interactor answers, and every later call to loadData resets the content the same way.
        contentData.value = FiltersState.Success(listOf(SearchingState()))
        launchTask {
            // The first callback marks the state as Loading and the second delivers the final
            // content; both assign value directly, which LiveData allows only on the main thread.
            filtersInteractor.loadFilters(
                { stateData.value = SearchUiEvent.Loading() },
                { contentData.value = it }
            )
        }
    }
}
