/*
 * Checks the navigation reducer's rules by folding actions over a starting chain and comparing the
 * chains that result. The fixtures are a plain page, a page marked inTab, a dialog, and a
 * MultiScreen with two stacks. The first stack starts at page and is selected at index 0.
 */
package navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {

    private val reducer = AppReducer(RuntimeEnvironment.getApplication(), MultiReducer())

    private val page = FragmentScreen({ Fragment() })
    private val list = FragmentScreen({ Fragment() }, inTab = true)
    private val dialog = DialogScreen { DialogFragment() }
    private val tabs = MultiScreen(listOf(listOf(page), listOf(FragmentScreen({ Fragment() }))), 0, { Fragment() })

    /**
     * Applies the actions left to right, each reduce taking the state the previous one returned.
     * The chain after the last action is what the tests check, and with no actions the initial
     * state comes back unchanged.
     */
    private fun reduce(chain: List<Screen>, vararg actions: NavigationAction) =
        actions.fold(NavigationState(chain)) { state, action -> reducer.reduce(action, state) }

    @Test
    fun aTabScreenStaysInTheSelectedTabOnlyWhileTheTabsAreOnTop() {
        val inTab = reduce(listOf(tabs), NavigationAction.Forward(list)).chain
        assertEquals(1, inTab.size)
        assertEquals(listOf(page, list), (inTab[0] as MultiScreen).stacks[0])

        // Once a plain screen sits above the tabs, an inTab screen is appended to the outer chain
        // rather than pushed into the selected tab's stack.
        val above = reduce(listOf(tabs, page), NavigationAction.Forward(list)).chain
        assertEquals(listOf(tabs, page, list), above)

        // Switching to stack 1 and back to 0 must keep stack 0's contents, and keep the
        // MultiScreen's id so it is still the same screen.
        val switched = reduce(listOf(tabs), NavigationAction.Forward(list), NavigationAction.SelectStack(1),
            NavigationAction.SelectStack(0)).chain.single() as MultiScreen
        assertEquals(listOf(page, list), switched.stacks[0])
        assertEquals(tabs.id, switched.id)
    }

    @Test
    fun backPopsTheSelectedTabBeforeLeavingTheTabs() {
        val popped = reduce(listOf(tabs), NavigationAction.Forward(list), NavigationAction.Back).chain
        assertEquals(listOf(page), (popped.single() as MultiScreen).stacks[0])
        // With the tab back at its root, Back leaves the tabs and empties the chain.
        assertEquals(emptyList<Screen>(), reduce(popped, NavigationAction.Back).chain)
    }

    @Test
    fun aScreenOpenedOverADialogClosesItAndAClosedDialogLeavesTheChain() {
        // Forwarding a page over a dialog replaces the dialog. Forwarding a dialog over a dialog
        // stacks both, as the next line shows.
        assertEquals(listOf(tabs, page), reduce(listOf(tabs, dialog), NavigationAction.Forward(page)).chain)
        assertEquals(listOf(tabs, dialog, dialog), reduce(listOf(tabs, dialog), NavigationAction.Forward(dialog)).chain)
        assertEquals(listOf(tabs), reduce(listOf(tabs, dialog), NavigationAction.Remove(dialog.id)).chain)
        val state = NavigationState(listOf(tabs))
        // Removing an id that is not in the chain returns the very same state object, not merely
        // an equal one.
        assertSame(state, reducer.reduce(NavigationAction.Remove(dialog.id), state))
    }
}
