/*
 * Routes actions from info rows: openInfo tags the navigation as Info and then navigates to an
 * Info destination filtered by the pair's number and text, while openUrl opens a dialog for a
 * link.
 */
package info

import navigation.NavigationCommunication
import navigation.NavigationEvent
import routing.navigateTo
import routing.showDialog
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.Destinations

interface InfoNavigator {

    fun openInfo(item: Pair<Int, String>)

    fun openUrl(url: String)

    class InfoNavigatorImpl(
        private val navigation: NavigationCommunication
    ) : InfoNavigator {

        // Both methods go through this shared router taken from App.
        private val eventBus = App.router

        override fun openInfo(item: Pair<Int, String>) {
            navigation.send(NavigationEvent.Tag("Info"))
            eventBus.navigateTo(
                Destinations.Info(
                    Filter.Info(item.first, item.second)
                )
            )
        }

        override fun openUrl(url: String) {
            eventBus.showDialog(Destinations.forUrl(url))
        }
    }
}
