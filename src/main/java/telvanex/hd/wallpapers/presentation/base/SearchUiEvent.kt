/*
 * Models a list's load-end signal as an object that acts on the SwipeRefreshLayout itself; the
 * view only calls one of its methods.
 */
package telvanex.hd.wallpapers.presentation.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * What a list posts when a load ends: the pull-to-refresh spinner stops.
 */
sealed interface SearchUiEvent {

    fun show(swipeRefreshLayout: SwipeRefreshLayout)

    /**
     * applyTo and attachTo only delegate to show, so a subtype overrides show alone.
     */
    fun applyTo(swipeRefreshLayout: SwipeRefreshLayout) = show(swipeRefreshLayout)

    fun attachTo(swipeRefreshLayout: SwipeRefreshLayout) = show(swipeRefreshLayout)

    /**
     * HomeViewModel posts this from interactor.home's atFinish callback; it sets isRefreshing to
     * false.
     */
    class Loading : SearchUiEvent {
        override fun show(swipeRefreshLayout: SwipeRefreshLayout) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
