/*
 * Drives the home tab through two LiveData values that the screen observes. Each load first
 * replaces items with a single progress row. It then runs interactor.home in a background task,
 * which replaces items with the loaded state on success. When the call finishes, it posts a
 * SearchUiEvent so the pull-to-refresh spinner stops. The toolbar handlers only post navigation.
 */
package telvanex.hd.wallpapers.presentation.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import core.CoroutineDispatchers
import homedata.HomeInteractor
import page.PageViewModelMapper as FiltersState
import telvanex.hd.wallpapers.Screens
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SearchingState
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateSource

/**
 * The home tab: rows of the home filters, loaded at once and again on refresh, and the toolbar
 * actions.
 */
class HomeViewModel(
    private val interactor: HomeInteractor,
    private val subscriptionState: SubscriptionStateSource,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {

    /**
     * Holds the whole list state the tab renders; on every load it starts as a one-row progress
     * state.
     */
    private val items = MutableLiveData<FiltersState>()
    /**
     * Receives a new SearchUiEvent.Loading each time a load finishes; the view applies it to stop
     * the spinner.
     */
    private val refreshState = MutableLiveData<SearchUiEvent>()

    init {
        // Called from init, so the first load starts as soon as the view model exists, before any
        // view observes it.
        refresh()
    }

    fun items(): LiveData<FiltersState> = items

    fun refreshState(): LiveData<SearchUiEvent> = refreshState

    fun refresh() {
        // Set before the task starts, so a refresh drops the old rows at once and shows only the
        // SearchingState row (view type 14) until the answer arrives.
        items.value = FiltersState.Success(listOf(SearchingState()))
        launchTask {
            // atFinish and successful are separate, so the spinner stops through refreshState even
            // when items is not replaced.
            interactor.home(
                atFinish = { refreshState.value = SearchUiEvent.Loading() },
                successful = { items.value = it }
            )
        }
    }

    /**
     * These three handlers only navigate and read no state.
     */
    fun onSearchClicked() = navigateTo(Screens.Search())

    fun onPremiumClicked() = navigateTo(Screens.Subscription())

    fun onChangerClicked() = navigateTo(Screens.Changer())

    /**
     * True while the user is subscribed.
     */
    fun observePremium(owner: LifecycleOwner, observer: Observer<Boolean>) =
        subscriptionState.observe(owner, observer)
}
