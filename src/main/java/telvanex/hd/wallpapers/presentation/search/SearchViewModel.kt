/*
 * Turns typed text into LiveData search results: short input shows an idle item at once, while
 * longer input shows a searching placeholder and is debounced before the interactor runs. The
 * debounced find stores the lowercase query in the filter, then publishes bound data unless the
 * current input has become short in the meantime. The shortQuery and searching flags are shared by
 * the input path and the result path.
 */
package telvanex.hd.wallpapers.presentation.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.QueryListener
import app.search.SearchItem
import carousel.AdapterItem
import page.PageViewModelMapper
import core.CoroutineDispatchers
import core.Debouncer
import domain.SearchInteractor
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SearchingState

class SearchViewModel(
    private val interactor: SearchInteractor,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers),
    QueryListener {

    private var shortQuery = false
    private var searching = false
    private val results = MutableLiveData<PageViewModelMapper>()
    private val events = MutableLiveData<SearchUiEvent>()
    private val idleState = PageViewModelMapper.Items(listOf(SearchItem()))
    private var query = Filter.Query("")

    private val debouncer = Debouncer<String>(
        action = ::launchDelayedFind
    )

    fun getEvents(): LiveData<SearchUiEvent> = events
    fun getResults() = results

    fun clearResults() = results.setValue(idleState)

    /**
     * Acts only when no search is under way; searching goes false again once a result is bound.
     */
    fun submitInitialQuery(query: String) {
        if (!searching) {
            onQuery(query)
            searching = true
        }
    }

    override fun onQuery(query: String) {
        // Queries shorter than three characters show the idle state instead of searching.
        shortQuery = query.length < 3
        if (shortQuery) {
            // Cancelling drops any pending longer query, so it cannot start a search after the
            // input was shortened.
            debouncer.cancel()
            results.setValue(idleState)
        } else {
            if (query.lowercase() != this.query.text())
                results.setValue(PageViewModelMapper.Items(listOf(SearchingState())))

            debouncer.submit(query.lowercase())
        }
    }

    fun clearQuery() = query.clear()

    private fun launchDelayedFind(query: String) =
        launchTask { find(query) }

    private suspend fun find(query: String) {
        searching = true
        this.query = this.query.withQuery(query)
        launchTask {
            interactor.search(
                filter = this@SearchViewModel.query,
                retryAction = retryAction,
                block = { binder ->
                    binder.bind { data ->
                        val list = mutableListOf<AdapterItem>()
                        list.addAll(data)

                        // Checked when data arrives, so a result that lands after the user
                        // shortened the input does not overwrite the idle state.
                        if (!shortQuery)
                            results.setValue(PageViewModelMapper.Items(list))

                        searching = false
                    }
                })
        }
    }

    /**
     * Given to the interactor as its retry callback, and posts a Loading event.
     */
    private val retryAction: () -> Unit = { events.setValue(SearchUiEvent.Loading()) }
}
