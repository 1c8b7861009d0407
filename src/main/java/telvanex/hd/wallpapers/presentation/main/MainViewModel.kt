/*
 * Decides where the app starts and forwards navigation. Init reads the first-launch flag once and
 * turns it into a start destination through StartDestinationProvider. It posts that destination
 * through communication, and MainActivity passes it to the router. observeNavigation ties the
 * activity to the navigation bus and turns each command into a navigateTo call. Commands are
 * handled only while the given owner's lifecycle allows it.
 */
package telvanex.hd.wallpapers.presentation.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.di.DisplayProvider
import core.CoroutineDispatchers
import listing.ScreenModel
import navigation.Destination
import navigation.NavigationCommand
import navigation.NavigationCommunication
import navigation.NavigationEvent
import purchase.AppConfig
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.Screens
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateSource

/**
 * The activity's view model: gives the start screen (the onboarding until it was passed) and
 * carries out what screens post to the navigation bus.
 */
class MainViewModel(
    private val appConfig: AppConfig,
    private val firstLaunchGate: FirstLaunchGate,
    private val resolutions: ScreenModel,
    private val displayProvider: DisplayProvider,
    private val communication: MainOption,
    private val subscriptionState: SubscriptionStateSource,
    private val navigation: NavigationCommunication,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {

    init {
        // The flag is read only here, so a recreated activity that reuses this view model gets the
        // start destination chosen when the view model was created.
        communication.onResult(
            StartDestinationProvider.FirstLaunchStartDestination(firstLaunchGate.isFirstLaunch()).startDestination()
        )
    }

    fun observeStart(owner: LifecycleOwner, observer: Observer<Destination>) {
        communication.observe(owner, observer)
    }

    fun observeNavigation(owner: LifecycleOwner) {
        // Each command is handled on its own; ToScreen opens its screen as given.
        navigation.observe(owner) { command ->
            when (command) {
                is NavigationCommand.ToScreen -> navigateTo(command.screen)
                // A tag comes by its name alone: its wallpapers are those found by that name.
                is NavigationCommand.ToTag -> navigateTo(Screens.Wallpapers(Filter.Query(command.tag)))
                is NavigationEvent -> Unit
            }
        }
    }
}
