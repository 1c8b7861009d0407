/*
 * Page holds the list: binding hands it to the callback, and the map, show and submitTo defaults
 * all just call bind. Items, Success and Loaded add nothing to Page.
 */
package page

import carousel.AdapterItem
import core.ListBinder

/**
 * The rows a list screen shows, handed to its adapter. The item constructors name the moments a
 * screen posts them; all hold the list the same way.
 */
interface PageViewModelMapper : ListBinder<List<AdapterItem>> {

    fun map(callback: ListBinder.ResultCallback<List<AdapterItem>>) = bind(callback)

    fun show(callback: ListBinder.ResultCallback<List<AdapterItem>>) = bind(callback)

    fun submitTo(callback: ListBinder.ResultCallback<List<AdapterItem>>) = bind(callback)

    /**
     * The index in this page of the wallpaper the key names.
     */
    fun map(key: Key): Int

    sealed interface Key {
        class Position(val position: Int) : Key
    }

    open class Page(private val list: List<AdapterItem>) : PageViewModelMapper {

        override fun bind(callback: ListBinder.ResultCallback<List<AdapterItem>>) = callback.onResult(list)

        /**
         * Clamps the position into the list: with 5 rows, 7 gives 4 and -1 gives 0; an empty list
         * gives 0 because its upper bound is raised to 0.
         */
        override fun map(key: Key): Int = when (key) {
            is Key.Position -> key.position.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        }
    }

    class Items(list: List<AdapterItem>) : Page(list)

    class Success(list: List<AdapterItem>) : Page(list)

    class Loaded(list: List<AdapterItem>) : Page(list)
}
