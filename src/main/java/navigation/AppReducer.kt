/*
 * Reduces actions to new chains, letting the tabs' reducer claim an action before the root rules
 * run.
 */
package navigation

import android.content.Context

/**
 * The app's navigation: screens of other apps are started with [context]; the tabs' reducer
 * gets each action first; what it leaves changes the root chain. A screen opened above a dialog
 * closes the dialog first.
 */
class AppReducer(
    private val context: Context,
    private val tabs: Reducer,
) : Reducer {

    override fun reduce(action: NavigationAction, state: NavigationState): NavigationState {
        if (action is NavigationAction.Forward && action.screen is ExternalScreen) {
            action.screen.launch(context)
            return state
        }
        val inTabs = tabs.reduce(action, state)
        // Handling is judged by identity: any new object from the tabs reducer, even an equal one,
        // ends root handling.
        if (inTabs !== state) return inTabs
        val chain = state.chain
        // Forward B on [A, D1] gives [A, B], while Forward D2 gives [A, D1, D2]. Back on [A]
        // empties the chain, which makes ActivityRender finish the activity. Remove drops every
        // screen with that id.
        return when (action) {
            is NavigationAction.Forward -> NavigationState(
                (if (action.screen is DialogScreen) chain else chain.dropLastWhile { it is DialogScreen }) + action.screen
            )
            is NavigationAction.Back -> NavigationState(chain.dropLast(1))
            is NavigationAction.NewStack -> NavigationState(listOf(action.screen))
            is NavigationAction.Remove ->
                if (chain.none { it.id == action.screenId }) state
                else NavigationState(chain.filter { it.id != action.screenId })
            is NavigationAction.SelectStack -> state
        }
    }
}
