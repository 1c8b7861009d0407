/*
 * Turns a filter into a forward to the wallpapers screen on the app-wide router;
 * FilterNavigator.Base gets that behaviour by delegating every call to a NavigateFilter.Base.
 */
package navigation

import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.Screens

/**
 * Opens the wallpapers of a filter (a category card, a home row).
 */
interface NavigateFilter {

    fun navigate(filter: Filter)

    class Base : NavigateFilter {
        override fun navigate(filter: Filter) = App.router.forward(Screens.Wallpapers(filter))
    }
}

interface FilterNavigator : NavigateFilter {

    class Base : FilterNavigator, NavigateFilter by NavigateFilter.Base()
}
