/*
 * Base ViewModel that gives subclasses the app-wide router for forward, back and dialog
 * navigation, and a helper that runs suspend work through the injected dispatchers.
 */
package telvanex.hd.wallpapers.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.CoroutineDispatchers
import kotlinx.coroutines.Job
import navigation.DialogScreen
import navigation.Router
import navigation.Screen
import navigation.back
import navigation.forward
import navigation.openDialog
import telvanex.hd.wallpapers.App

abstract class BaseViewModel(private val dispatchers: CoroutineDispatchers) : ViewModel() {

    /**
     * Fetched once, when the ViewModel is constructed.
     */
    val router: Router = App.router()

    open fun clear() {
        router.back()
    }

    protected fun <T> launchTask(block: suspend () -> T): Job {
        // Because it runs in viewModelScope, the job is cancelled when the ViewModel is cleared.
        return dispatchers.launchBackground(viewModelScope) {
            block()
        }
    }

    fun navigateTo(screen: Screen) {
        router.forward(screen)
    }

    fun showDialog(screen: DialogScreen) {
        router.openDialog(screen)
    }
}
