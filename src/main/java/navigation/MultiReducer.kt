/*
 * Works only on a MultiScreen at the top of the chain and swaps it for an updated copy. Every case
 * it does not handle returns the very instance passed in, which Router's identity check reads as
 * no change.
 */
package navigation

/**
 * The tabs' part of navigation: while the tabs are the top screen, a screen meant for a tab goes
 * on the selected tab's stack, back pops that stack until only its first screen is left, and a
 * tab can be selected. Any other action is left to the caller (the same state comes back).
 */
class MultiReducer : Reducer {

    override fun reduce(action: NavigationAction, state: NavigationState): NavigationState {
        val tabs = state.chain.lastOrNull() as? MultiScreen ?: return state
        val stack = tabs.stacks[tabs.selected]
        // Back on stacks [[A, B], [C]] with tab 0 selected gives [[A], [C]]; a second Back, with
        // one screen left, returns state.
        val next = when (action) {
            is NavigationAction.Forward ->
                if ((action.screen as? FragmentScreen)?.inTab == true) tabs.withSelected(stack + action.screen) else null
            is NavigationAction.Back -> if (stack.size > 1) tabs.withSelected(stack.dropLast(1)) else null
            is NavigationAction.SelectStack ->
                if (action.index != tabs.selected && action.index in tabs.stacks.indices) tabs.select(action.index) else null
            else -> null
        } ?: return state
        return NavigationState(state.chain.dropLast(1) + next)
    }
}
