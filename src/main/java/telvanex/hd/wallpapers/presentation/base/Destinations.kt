/*
 * Turns each navigation request into a Screens entry or Destination without holding any state, and
 * several request names lead to the same screen.
 */
package telvanex.hd.wallpapers.presentation.base

import navigation.Destination
import navigation.Screen
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.Screens

/**
 * The places other screens send the user to, under the names they use.
 */
object Destinations {

    fun ApplyFilter(filter: Filter) = Screens.Wallpapers(filter)

    /**
     * Builds the same kind of wallpapers screen as ApplyFilter for the filter it is given.
     */
    fun Info(filter: Filter) = Screens.Wallpapers(filter)

    /**
     * Returns a ready screen unchanged.
     */
    fun Screen(screen: Screen): Screen = screen

    fun forUrl(url: String) = Screens.Browser(url)

    fun OnboardingDestination(): Destination = Screens.Start()

    fun homeDestination(): Destination = Screens.Main()
}
