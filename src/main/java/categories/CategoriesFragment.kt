/*
 * Shows category sections in a two-column vertical grid and keeps a swipe-to-refresh indicator in
 * step with the view model. The view model's content stream feeds the section adapter, and its
 * state stream feeds the refresh widget. Each emitted value applies itself to its target through
 * show(). A pull gesture asks the view model to load again. One carousel adapter and one recycled
 * view pool are built per view and handed into the section adapter.
 */
package categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import page.PageViewModelMapper as FiltersState
import telvanex.hd.wallpapers.databinding.FragmentCategoriesBinding
import app.util.dpToPx
import carousel.GridSpacingDecoration
import carousel.SpacingDecoration
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.base.CustomRecyclerView
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.base.SharedViewPool
import telvanex.hd.wallpapers.presentation.categories.CategoriesViewModel

class CategoriesFragment :
    HiltCategoriesFragment<CategoriesViewModel, FragmentCategoriesBinding>(FragmentCategoriesBinding::inflate) {

    private val categoriesViewModel by viewModels<CategoriesViewModel>()

    /**
     * Exposes the fragment-scoped instance from viewModels(), so the base class and this fragment
     * share one view model that outlives configuration changes.
     */
    override val viewModel get() = categoriesViewModel

    override fun scrollToTop() {
        super.scrollToTop()
        // After the base class has done its part, jumps the grid to the first item without
        // animation.
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val galleryAdapter = CustomRecyclerView.PreviewCarouselAdapter()
        val viewPool = SharedViewPool()
        val adapter = ColorSectionAdapter(galleryAdapter, viewPool)

        // Grid of 2 columns; the span lookup below is built for the same count, so change both
        // together.
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        layoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(2))

        with(binding) {
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorYellow)
                setOnRefreshListener { refresh() }
            }
            recyclerView.apply {
                this.layoutManager = layoutManager
                addItemDecoration(SpacingDecoration(dpToPx(12), 0))
                // Adds 12dp above and below only those items whose view type is 4.
                addItemDecoration(HeaderSpacingDecoration(dpToPx(16), 4))
                addItemDecoration(GridSpacingDecoration(dpToPx(16), 1))

                this.adapter = adapter
            }
        }

        // Observers are bound to viewLifecycleOwner, so no updates reach the binding after the
        // view is destroyed.
        viewModel.content.observe(viewLifecycleOwner) { content ->
            submitCategories(adapter, content)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            setupSwipeRefresh(state)
        }
    }

    private fun refresh() {
        viewModel.loadData()
    }

    private fun submitCategories(adapter: ColorSectionAdapter, state: FiltersState) {
        // The state object decides what to submit to the adapter.
        state.show(adapter)
    }

    private fun setupSwipeRefresh(state: SearchUiEvent) {
        val swipeRefreshLayoutWidget = binding.swipeRefreshLayout
        // The state object sets the refresh widget itself, for example starting or stopping its
        // spinner.
        state.show(swipeRefreshLayoutWidget)
    }
}
