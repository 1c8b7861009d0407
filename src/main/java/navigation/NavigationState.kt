/*
 * Reducers build a new NavigationState for each change and never alter one in place, so comparing
 * by reference tells whether an action did anything.
 */
package navigation

/**
 * The screens on show, bottom first. Dialogs only ever sit at the top of a chain.
 */
class NavigationState(val chain: List<Screen> = emptyList())

/**
 * What can be asked of the router.
 */
sealed interface NavigationAction {
    class Forward(val screen: Screen) : NavigationAction
    object Back : NavigationAction
    class NewStack(val screen: Screen) : NavigationAction
    /**
     * index is a position in MultiScreen.stacks; MultiReducer ignores one outside that range.
     */
    class SelectStack(val index: Int) : NavigationAction

    /** Drops one screen, wherever it is: a dialog the user closed himself. */
    class Remove(val screenId: String) : NavigationAction
}

/**
 * Gives the state that follows an action, or the same instance when the action changes nothing.
 */
fun interface Reducer {
    fun reduce(action: NavigationAction, state: NavigationState): NavigationState
}
