/*
 * Reconciles one FragmentManager's fragments with a navigation state in a single transaction that
 * allows reordering and is committed synchronously, touching only fragments whose tag starts with
 * SCREEN_TAG.
 */
package navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Brings this manager's screen fragments in line with a chain: [shown] is resumed in
 * [containerId] (created if missing); the other screens of [chain] keep their fragments, held at
 * CREATED so their views are gone; dialogs of the chain are left as they are, and fragments of
 * screens no longer in it are removed.
 */
internal fun FragmentManager.showScreen(containerId: Int, shown: FragmentScreen, chain: Set<String>) {
    val transaction = beginTransaction().setReorderingAllowed(true)
    for (fragment in fragments) {
        val tag = fragment.tag ?: continue
        // Fragments without the prefix are skipped, so they are never limited or removed here.
        if (!tag.startsWith(SCREEN_TAG)) continue
        when {
            tag == shown.id -> transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            tag in chain -> if (fragment !is DialogFragment) transaction.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            else -> transaction.remove(fragment)
        }
    }
    if (findFragmentByTag(shown.id) == null) transaction.add(containerId, shown.create(), shown.id)
    // An empty transaction is not committed, so rendering an unchanged chain again does no
    // fragment work.
    if (!transaction.isEmpty) transaction.commitNow()
}
