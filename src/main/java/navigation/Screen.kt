/*
 * Defines the kinds of screens a chain holds and the ids that tell them apart. Ids come from one
 * process-wide atomic counter behind the SCREEN_TAG prefix, so every new screen gets a fresh one
 * and fragment code recognises screen fragments by that prefix. MultiScreen's select and
 * withSelected return copies with the old id and factory, leaving the original as it was.
 */
package navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * One entry of a navigation chain. Two entries that open the same fragment are still two screens,
 * told apart by [id], which is also the tag of the fragment shown for it.
 */
interface Screen {
    val id: String
}

/**
 * What a start destination or any other place in the app is: a screen.
 */
typealias Destination = Screen

/**
 * A screen shown by a fragment. A screen marked [inTab] opened while the tabs are on top goes on
 * the selected tab's own stack; any other screen covers the tabs.
 */
open class FragmentScreen(
    private val factory: () -> Fragment,
    val inTab: Boolean = false,
    override val id: String = nextScreenId(),
) : Screen {
    /**
     * The factory runs on every call; showScreen calls this only when no fragment with this id as
     * its tag exists.
     */
    fun create(): Fragment = factory()
}

/**
 * A screen shown as a dialog above the screen under it.
 */
class DialogScreen(factory: () -> DialogFragment) : FragmentScreen(factory)

/**
 * A screen of another app, such as the browser. Opening it starts that activity; it never enters
 * a chain.
 */
class ExternalScreen(private val intent: () -> Intent) : Screen {
    override val id: String = nextScreenId()

    fun launch(context: Context) {
        context.startActivity(intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/**
 * The tabs: one chain per tab and the selected one. Changing it gives a copy with the same id, so
 * the fragment that shows the tabs stays.
 */
class MultiScreen(
    val stacks: List<List<Screen>>,
    val selected: Int,
    private val factory: () -> Fragment,
    id: String = nextScreenId(),
) : FragmentScreen(factory, id = id) {

    fun select(index: Int) = MultiScreen(stacks, index, factory, id)

    /**
     * Only the selected tab's list is replaced: for stacks [[A], [B]] with selected 1,
     * withSelected([B, C]) gives [[A], [B, C]].
     */
    fun withSelected(stack: List<Screen>) = MultiScreen(
        stacks.mapIndexed { index, screens -> if (index == selected) stack else screens },
        selected, factory, id
    )
}

private val screenCount = AtomicInteger()

internal const val SCREEN_TAG = "screen-"

/**
 * The counter starts at zero and is incremented before use, so ids run screen-1, screen-2 and so
 * on.
 */
private fun nextScreenId() = SCREEN_TAG + screenCount.incrementAndGet()
