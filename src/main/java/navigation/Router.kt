/*
 * dispatch runs the reducer, keeps the result only when it is a new instance, then renders.
 * setRender attaches an activity's render and shows the current state at once; removeRender
 * detaches it only if it is that same render. Rendering guards against re-entry: a dispatch made
 * from inside render only raises a flag, and the running loop renders the latest state again.
 */
package navigation

/**
 * Holds the navigation state of the process and shows it through the render of the activity on
 * screen, if any. Without a render, changes wait for the next one.
 */
class Router(private val reducer: Reducer) {

    var state = NavigationState()
        private set

    private var render: NavigationRender? = null
    private var rendering = false
    private var renderAgain = false

    /**
     * Fragments (or their views) being destroyed right now. Several screens go back from their
     * teardown as well as from their toolbar; such a back comes from a screen that is already
     * leaving, so it is not one the user asked for.
     */
    internal val leaving = mutableSetOf<Any>()

    fun dispatch(action: NavigationAction) {
        // While any fragment is in leaving, Back is dropped before the reducer sees it; other
        // actions still go through.
        if (action is NavigationAction.Back && leaving.isNotEmpty()) return
        val next = reducer.reduce(action, state)
        if (next === state) return
        state = next
        render()
    }

    /**
     * Opens [start] unless the process already holds screens (an activity started again shows them
     * as they are).
     */
    fun init(start: Screen) {
        if (state.chain.isEmpty()) dispatch(NavigationAction.NewStack(start))
    }

    fun setRender(render: NavigationRender) {
        this.render = render
        render()
    }

    fun removeRender(render: NavigationRender) {
        if (this.render === render) this.render = null
    }

    private fun render() {
        val current = render ?: return
        // A change made while the last one is being shown is shown right after it.
        if (rendering) {
            renderAgain = true
            return
        }
        rendering = true
        try {
            // Repeats while a nested dispatch asked for it and the same render is still attached.
            do {
                renderAgain = false
                current.render(state)
            } while (renderAgain && render === current)
        } finally {
            rendering = false
        }
    }
}

fun interface NavigationRender {
    fun render(state: NavigationState)
}
