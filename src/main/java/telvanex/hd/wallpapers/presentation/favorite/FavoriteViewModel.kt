/*
 * Exposes the favorites page state. Every fetch first shows a single searching placeholder. A task
 * then asks FavoritesInteractor for the real list. A separate FavoriteStateSource can be observed
 * by a screen for change signals, but the view model itself does not react to them, so refreshing
 * means calling fetch again.
 */
package telvanex.hd.wallpapers.presentation.favorite

import favorites.FavoriteStateSource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import page.PageViewModelMapper
import favorites.FavoritesInteractor
import core.CoroutineDispatchers
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchingState

class FavoriteViewModel(
    private val favoritesInteractor: FavoritesInteractor,
    private val updates: FavoriteStateSource,
    dispatchers: CoroutineDispatchers
) : BaseViewModel(dispatchers) {

    private val favoritesData = MutableLiveData<PageViewModelMapper>()
    val favorites: MutableLiveData<PageViewModelMapper>
        get() = favoritesData

    init {
        fetch()
    }

    private val retryAction = { emptyRetry() }
    private fun emptyRetry() {
    }

    fun fetch() {
        // The placeholder is set synchronously before the task starts, replacing whatever list was
        // shown.
        favoritesData.value = PageViewModelMapper.Success(listOf(SearchingState()))
        loadData()
    }

    private fun loadData() {
        launchTask {
            // The first callback is deliberately empty; only the second, carrying the page state,
            // is applied.
            favoritesInteractor.favorites(
                { },
                {
                    favoritesData.value = it
                }
            )
        }
    }

    /**
     * The observer is bound to the given owner's lifecycle, so it is removed with that owner.
     */
    fun observeUpdates(owner: LifecycleOwner, observer: Observer<Boolean>) {
        updates.observe(owner, observer)
    }

}
