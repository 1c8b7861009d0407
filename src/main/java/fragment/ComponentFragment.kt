/*
 * Hosts the tabs of one MultiScreen, found in the router's chain by this fragment's tag. It adds a
 * tab view per stack, and render swaps the child fragments to the selected stack's top screen and
 * marks the selected tab view. Only onViewCreated calls render here; it is public so it can be
 * called again with a newer state.
 */
package fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import navigation.FragmentScreen
import navigation.MultiScreen
import navigation.selectStack
import navigation.showScreen
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.presentation.base.BaseFragment

/**
 * Shows the tabs: one view per tab in [tabBar], the selected tab's top screen in
 * [stackContainerId]. Each tab keeps its own stack; the screens of the other tabs keep no views.
 * Choosing the selected tab again scrolls its screen to the top.
 */
abstract class ComponentFragment : Fragment() {

    protected abstract val stackContainerId: Int

    protected abstract fun tabBar(): ViewGroup

    protected abstract fun createTabView(index: Int, parent: ViewGroup): View

    /**
     * Read from the router on each access, so it follows the current chain; null when no screen
     * has this tag or that screen is not a MultiScreen.
     */
    private val tabs: MultiScreen?
        get() = App.router.state.chain.firstOrNull { it.id == tag } as? MultiScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = tabs ?: return
        val bar = tabBar()
        // Views are added in stack order, so a child's index equals its stack index, which render
        // uses to mark the selected tab.
        repeat(tabs.stacks.size) { index ->
            bar.addView(createTabView(index, bar).apply { setOnClickListener { onTabClick(index) } })
        }
        render(tabs)
    }

    private fun onTabClick(index: Int) {
        val tabs = tabs ?: return
        if (index == tabs.selected) {
            (topFragment() as? BaseFragment<*, *>)?.scrollToTop()
        } else {
            App.router.selectStack(index)
        }
    }

    fun render(tabs: MultiScreen) {
        // Skipped while there is no view or the state is saved, since fragment changes are not
        // allowed then.
        if (view == null || childFragmentManager.isStateSaved) return
        // last() throws on an empty stack, so each stack must hold at least one screen.
        val stack = tabs.stacks[tabs.selected]
        childFragmentManager.showScreen(
            stackContainerId,
            stack.last() as FragmentScreen,
            tabs.stacks.flatten().map { it.id }.toSet()
        )
        val bar = tabBar()
        for (index in 0 until bar.childCount) bar.getChildAt(index).isSelected = index == tabs.selected
    }

    fun topFragment(): Fragment? {
        val tabs = tabs ?: return null
        return childFragmentManager.findFragmentByTag(tabs.stacks[tabs.selected].last().id)
    }
}
