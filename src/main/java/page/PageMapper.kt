/*
 * Opening a wallpaper takes two steps in a fixed order: the selection records the list tag and
 * wallpaper id first, then the pager command is posted, so the selection is already set when the
 * command is observed.
 */
package page

import navigation.NavigationCommand
import navigation.NavigationCommunication
import telvanex.hd.wallpapers.Screens

/**
 * Opens the pager on a wallpaper of a list.
 */
interface PageMapper {

    fun open(tag: String, id: Int)

    /**
     * Keeps which list, and which wallpaper in it, the pager opens on.
     */
    interface Selection {
        fun open(tag: String, id: Int)
    }

    class Base(
        private val navigation: NavigationCommunication,
        private val selection: Selection,
    ) : PageMapper {
        override fun open(tag: String, id: Int) {
            selection.open(tag, id)
            navigation.post(NavigationCommand.ToScreen(Screens.Wallpaper()))
        }
    }
}
