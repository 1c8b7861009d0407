/*
 * Wraps another reducer and, after it returns, writes one debug line such as "Forward ->
 * [MultiScreen, FragmentScreen]", even when nothing changed.
 */
package navigation

import android.util.Log

/**
 * Logs each action and the chain it leads to, then hands on the result of [reducer].
 */
class LogReducer(private val reducer: Reducer) : Reducer {

    override fun reduce(action: NavigationAction, state: NavigationState): NavigationState {
        val next = reducer.reduce(action, state)
        Log.d("Router", "${action.javaClass.simpleName} -> ${next.chain.map { it.javaClass.simpleName }}")
        return next
    }
}
