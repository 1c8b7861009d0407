/*
 * Shows the history in a three-column grid filled by a CollectionAdapter, reading the history when
 * the view is made and again on each observed update.
 */
package historyscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.util.dpToPx
import favorites.CollectionAdapter
import telvanex.hd.wallpapers.databinding.FragmentHistoryBinding
import telvanex.hd.wallpapers.presentation.history.HistoryViewModel
import telvanex.hd.wallpapers.presentation.wallpaper.GridSpacingDecoration

/**
 * The wallpapers seen before, newest first, in the same grid as the favourites.
 */
class HistoryFragment : HiltHistoryFragment<HistoryViewModel, FragmentHistoryBinding>(FragmentHistoryBinding::inflate) {

    override val viewModel by viewModels<HistoryViewModel>()

    override fun scrollToTop() {
        // Keeps the base behaviour, then jumps the grid to its first row.
        super.scrollToTop()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter per view, so it does not outlive the view it fills.
        val collectionAdapter = CollectionAdapter()
        // The view is made again each time the tab is shown: the history is read as it is then.
        viewModel.fetch()
        // Observed with the view's lifecycle, so results stop arriving once the view is destroyed.
        viewModel.history.observe(viewLifecycleOwner) { it.map(collectionAdapter) }
        // A favourite toggled elsewhere changes how the rows show, so the history is read again.
        viewModel.observeUpdates(viewLifecycleOwner) { viewModel.fetch() }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
                // The adapter sets each row's span within the same 3 columns.
                spanSizeLookup = collectionAdapter.createSpanSizeLookup(3)
            }
            itemAnimator = null
            // A 2 dp gap, converted to pixels for this screen.
            addItemDecoration(GridSpacingDecoration(dpToPx(2), 6))
            adapter = collectionAdapter
        }
    }
}
