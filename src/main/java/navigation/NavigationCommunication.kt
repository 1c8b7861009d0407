/*
 * Both post and send feed the one stream of SingleEventCommunication, so observers receive
 * commands and events alike as NavigationCommand values; send only narrows what callers may pass.
 */
package navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import communication.SingleEventCommunication

/**
 * The navigation bus: screens post where to go, the main screen observes it and navigates.
 */
interface NavigationCommunication {

    fun post(command: NavigationCommand)

    fun send(event: NavigationEvent)

    fun observe(owner: LifecycleOwner, observer: Observer<NavigationCommand>)

    class Base : SingleEventCommunication<NavigationCommand>(), NavigationCommunication {

        override fun post(command: NavigationCommand) = onResult(command)

        override fun send(event: NavigationEvent) = onResult(event)
    }
}
