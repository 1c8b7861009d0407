/*
 * Chooses the screen the app starts on from a first-launch flag fixed at construction.
 */
package telvanex.hd.wallpapers.presentation.main

import navigation.Destination
import telvanex.hd.wallpapers.presentation.base.Destinations

interface StartDestinationProvider {

    fun startDestination(): Destination

    class FirstLaunchStartDestination(
        private val firstLaunch: Boolean,
    ) : StartDestinationProvider {
        /**
         * True gives the onboarding destination; false gives the home destination.
         */
        override fun startDestination() = if (firstLaunch)
            Destinations.OnboardingDestination() else Destinations.homeDestination()
    }
}
