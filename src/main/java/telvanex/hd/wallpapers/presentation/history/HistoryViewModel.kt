/*
 * Exposes the viewing-history page state and follows the same flow as the favorites screen. Each
 * fetch shows a searching placeholder, then asks HistoryInteractor in a task for the real list. It
 * also offers a FavoriteStateSource that a screen can observe; the view model itself ignores those
 * signals, so callers refetch themselves.
 */
package telvanex.hd.wallpapers.presentation.history

import favorites.FavoriteStateSource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import page.PageViewModelMapper
import core.CoroutineDispatchers
import history.HistoryInteractor
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchingState

class HistoryViewModel(
    private val historyInteractor: HistoryInteractor,
    private val updates: FavoriteStateSource,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val historyData = MutableLiveData<PageViewModelMapper>()
    val history: MutableLiveData<PageViewModelMapper>
        get() = historyData

    init {
        fetch()
    }

    private val retryAction = { emptyRetry() }
    private fun emptyRetry() {
    }

    fun fetch() {
        // The placeholder is set before the task starts, so the previous history disappears at
        // once on each fetch.
        historyData.value = PageViewModelMapper.Success(listOf(SearchingState()))
        launchTask {
            // Only the second callback updates the data; the first is left empty.
            historyInteractor.history(
                { },{ historyData.value = it}
            )
        }
    }
    fun observeUpdates(owner: LifecycleOwner, observer: Observer<Boolean>){
        updates.observe(owner, observer)
    }
}
