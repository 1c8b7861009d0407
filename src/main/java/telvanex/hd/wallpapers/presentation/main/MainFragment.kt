/*
 * Holds the main screen's tabs. It inflates the layout with the tab bar and the container for the
 * selected tab's screen. It builds each tab view from the ICONS and LABELS arrays, which run in
 * parallel. stackContainerId, tabBar and createTabView are the hooks that the HiltMainFragment
 * base calls.
 */
package telvanex.hd.wallpapers.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import store.AppPreferences
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.FragmentMainBinding
import telvanex.hd.wallpapers.databinding.ItemTabBinding

/**
 * The main screen: the bottom tabs and the screen of the selected one.
 */
class MainFragment : HiltMainFragment() {

    @Inject
    lateinit var preferenceDataStore: AppPreferences

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment does not
     * keep the old view tree.
     */
    private var binding: FragmentMainBinding? = null

    override val stackContainerId = R.id.tab_container

    /**
     * Throws NullPointerException if called outside the view's lifetime, because binding is null
     * then.
     */
    override fun tabBar(): ViewGroup = binding!!.tabs

    /**
     * index must be 0 to 5, since ICONS and LABELS share that order: index 3 gives the favourites
     * icon and label, and 6 throws ArrayIndexOutOfBoundsException.
     */
    override fun createTabView(index: Int, parent: ViewGroup): View =
        ItemTabBinding.inflate(layoutInflater, parent, false).apply {
            icon.setImageResource(ICONS[index])
            label.setText(LABELS[index])
        }.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMainBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object {
        /**
         * Must match LABELS entry for entry; adding a tab means adding to both arrays at the same
         * position.
         */
        val ICONS = intArrayOf(
            R.drawable.ic_tab_home, R.drawable.ic_tab_categories, R.drawable.ic_tab_feed,
            R.drawable.ic_tab_favorites, R.drawable.ic_tab_history, R.drawable.ic_tab_settings
        )
        val LABELS = intArrayOf(
            R.string.tab_home, R.string.tab_categories, R.string.tab_feed,
            R.string.tab_favorites, R.string.tab_history, R.string.tab_settings
        )
    }
}
