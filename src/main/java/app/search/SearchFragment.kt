/*
 * Hosts the search screen. SearchView text reaches SearchViewModel through SearchQueryListener,
 * and the view model's results are mapped into a SearchGalleryAdapter shown in a three-column
 * grid. Refresh events are shown on the swipe layout. Scrolling near the end asks for more results
 * for the current query, and a swipe refresh clears the query and sends it again.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import page.PageViewModelMapper
import app.util.dpToPx
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.FragmentSearchBinding
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.search.SearchViewModel
import telvanex.hd.wallpapers.presentation.wallpaper.GridSpacingDecoration

class SearchFragment : HiltSearchFragment<SearchViewModel, FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    private var dropdownAdapter: ArrayAdapter<String>? = null

    override val viewModel: SearchViewModel by viewModels()

    override fun onDestroyView() {
        // Removes the query listener before the base teardown runs, so the SearchView stops
        // forwarding text to the view model.
        binding.searchView.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here rather than in onDestroyView keeps view model state across view
        // recreation; it is dropped only when the fragment itself is destroyed.
        viewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dropdownAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item)

        val adapter = SearchGalleryAdapter()

        with(binding) {
            toolbar.setNavigationOnClickListener(::onNavigateClick)

            // Bound to viewLifecycleOwner, so the observers end with the view and are registered
            // again on each onViewCreated.
            viewModel.getResults().observe(viewLifecycleOwner) { bindGallery(adapter, it) }
            viewModel.getEvents().observe(viewLifecycleOwner) { bindRefresh(it) }

            // Expands the search field at once instead of showing only the search icon.
            searchView.isIconified = false
            searchView.setOnQueryTextListener(SearchQueryListener(viewModel))

            with(swipeRefreshLayout) {
                setColorSchemeResources(R.color.colorYellow)
                setOnRefreshListener(::onRefresh)
            }

            val manager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false).apply {
                // Uses the same 3 as the span count, so the items' getSpanSize calls see the real
                // column count.
                spanSizeLookup = adapter.createSpanSizeLookup(3)
            }

            recyclerView.apply {
                layoutManager = manager
                setHasFixedSize(true)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Request more results once the last visible item gets close to the end
                        val itemCount = manager.itemCount - ((manager.childCount / 4))
                        if (manager.findLastVisibleItemPosition() >= itemCount) {
                            viewModel.submitInitialQuery(currentQuery)
                        }
                    }
                })
                itemAnimator = null
                addItemDecoration(GridSpacingDecoration(2.dpToPx(), 6))
                this.adapter = adapter
            }

            viewModel.clearResults()
        }
    }

    private fun bindGallery(adapter: SearchGalleryAdapter, mapper: PageViewModelMapper) {
        // The mapper writes the page state into the adapter itself; the fragment only hands it the
        // adapter.
        mapper.map(adapter)
    }

    private fun bindRefresh(event: SearchUiEvent) {
        event.show(binding.swipeRefreshLayout)
    }

    private fun onNavigateClick(view: View) {
        viewModel.clear()
    }

    private fun onRefresh() {
        // Refresh resets the view model's stored query and then sends the SearchView's current
        // text again.
        viewModel.clearQuery()
        viewModel.onQuery(currentQuery)
    }

    /**
     * Read from the SearchView on each access, so it is only usable while the binding exists.
     */
    private val currentQuery: String
        get() = binding.searchView.query.toString()
}
