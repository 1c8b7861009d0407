/*
 * Applies only the tail of the navigation chain: the last plain fragment screen and the dialogs
 * stacked after it. Lifecycle callbacks on every fragment mark its owners as leaving while they
 * are destroyed. A dialog destroyed outside finishing or a configuration change becomes a Remove
 * action.
 */
package navigation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fragment.ComponentFragment

/**
 * Shows the router's chain in an activity: the top screen's fragment in [containerId], the
 * dialogs above it, the tabs through their own fragment. An empty chain finishes the activity.
 * It also tells the router which fragments are being destroyed, and turns a dialog the user
 * closed into the removal of its screen.
 */
class ActivityRender(
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val router: Router,
) : NavigationRender {

    private val handler = Handler(Looper.getMainLooper())

    init {
        // Registered with recursive set to true, so fragments nested in the tabs' fragment are
        // tracked; fragments created before this object exists are missed.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(Tracker(), true)
    }

    override fun render(state: NavigationState) {
        if (state.chain.isEmpty()) {
            activity.finish()
            return
        }
        val fragments = activity.supportFragmentManager
        // Commits and showNow throw once state is saved, so rendering stops here. The empty-chain
        // check runs first, so finishing still happens.
        if (fragments.isStateSaved || fragments.isDestroyed) return
        val shown = state.chain.lastOrNull { it is FragmentScreen && it !is DialogScreen } as? FragmentScreen ?: return
        fragments.showScreen(containerId, shown, state.chain.map { it.id }.toSet())
        // For the chain [A, D1, B, D2, D3], B fills the container and D2 then D3 are shown. A
        // dialog whose tag is already present is skipped, so repeated renders add no copies.
        state.chain.takeLastWhile { it is DialogScreen }.forEach { dialog ->
            if (fragments.findFragmentByTag(dialog.id) == null) {
                ((dialog as DialogScreen).create() as DialogFragment).showNow(fragments, dialog.id)
            }
        }
        (shown as? MultiScreen)?.let { tabs ->
            (fragments.findFragmentByTag(tabs.id) as? ComponentFragment)?.render(tabs)
        }
    }

    /**
     * The fragment the user sees on top: for the tabs, the top fragment of the selected tab.
     */
    fun topFragment(): Fragment? {
        val screen = router.state.chain.lastOrNull() ?: return null
        val fragment = activity.supportFragmentManager.findFragmentByTag(screen.id)
        return (fragment as? ComponentFragment)?.topFragment() ?: fragment
    }

    private fun watch(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // ON_DESTROY comes right before onDestroy/onDestroyView, within the same message.
            if (event == Lifecycle.Event.ON_DESTROY) {
                router.leaving += owner
                // The removal runs after the current message, so the owner stays in leaving for
                // its whole destroy pass.
                handler.post { router.leaving -= owner }
            }
        })
    }

    private inner class Tracker : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            watch(f)
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            watch(f.viewLifecycleOwner)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            val tag = f.tag ?: return
            // Dialogs destroyed by finishing or recreation keep their screens. Any other dialog is
            // removed by a posted action, which AppReducer ignores when the id is already gone.
            if (f !is DialogFragment || activity.isFinishing || activity.isChangingConfigurations) return
            handler.post { router.dispatch(NavigationAction.Remove(tag)) }
        }
    }
}
