/*
 * Shows a paged grid of wallpapers for one request read from the fragment arguments. onCreate
 * starts the first load, and each new view binds the view model's page results to a grid adapter
 * and its search UI event to the swipe refresh layout. Scrolling near the end asks for more, and
 * pull to refresh reloads the same request. The fragment must be built through newInstance: with
 * no request in the arguments, the lazy read fails on its first use in onCreate.
 */
package wallpapers.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty
import page.PageViewModelMapper
import app.util.LazyDelegate
import app.util.dpToPx
import app.util.withArguments
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.Filter as WallpaperRequest
import telvanex.hd.wallpapers.databinding.FragmentWallpapersBinding
import telvanex.hd.wallpapers.presentation.base.SearchUiEvent
import telvanex.hd.wallpapers.presentation.wallpaper.GridSpacingDecoration
import telvanex.hd.wallpapers.presentation.wallpapers.WallpapersViewModel

class WallpapersFragment : HiltWallpapersFragment<WallpapersViewModel, FragmentWallpapersBinding>(
    FragmentWallpapersBinding::inflate
) {

    companion object {
        /**
         * Stores the request under "wallpaper", the key that the lazy delegate below reads back.
         */
        fun newInstance(wallpaperRequest: WallpaperRequest): WallpapersFragment =
            WallpapersFragment().withArguments("wallpaper" to wallpaperRequest)
    }

    // Reads the request passed in the fragment arguments under the "wallpaper" key
    private val wallpaperRequest: WallpaperRequest by LazyDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "wallpaper"
        val value = thisRef.arguments?.get(key)
        // A value of another type throws ClassCastException here, while a missing value passes
        // this check and then fails on the non-null cast below.
        if (value != null && value !is WallpaperRequest) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as WallpaperRequest
    }
    private val viewModelLazy = viewModels<WallpapersViewModel>()

    override val viewModel: WallpapersViewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running in onCreate rather than onViewCreated means a view rebuilt from the back stack
        // does not start a fresh load.
        viewModel.load(wallpaperRequest)
    }

    override fun onDestroyView() {
        viewModel.download(wallpaperRequest)
        super.onDestroyView()
    }

    override fun scrollToTop() {
        super.scrollToTop()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WallpaperGridAdapter()
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // stacked up when it is recreated.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, { bindItems(adapter, it) })
        viewModel.getWallpaperState().observe(viewLifecycleOwner, { attachRefreshLayout(it) })
        with(binding.swipeRefreshLayout) {
            setColorSchemeResources(R.color.colorYellow)
            setOnRefreshListener { refreshWallpapers() }
        }

        // The same column count goes to the layout manager and to the adapter's span lookup, so
        // their spans agree.
        val gridSize = 3
        val layoutManager = GridLayoutManager(requireContext(), gridSize, RecyclerView.VERTICAL, false).also {
            it.spanSizeLookup = adapter.createSpanSizeLookup(gridSize)
        }

        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Request the next page once the end of the list comes near
                        val visibleThreshold = layoutManager.childCount / 4
                        val totalItemCount = layoutManager.itemCount
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        if (lastVisibleItem + visibleThreshold >= totalItemCount) {
                            // onScrolled fires on each scroll step, so this call can repeat many
                            // times while the list stays near its end.
                            viewModel.loadIfNotLoading(wallpaperRequest)
                        }
                    }
                }
            )
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration(2.dpToPx(), 6))
            this.adapter = adapter
        }
    }

    private fun bindItems(adapter: WallpaperGridAdapter, result: PageViewModelMapper) =
        result.bind(adapter)

    private fun attachRefreshLayout(searchUiEvent: SearchUiEvent) =
        searchUiEvent.attachTo(binding.swipeRefreshLayout)

    /**
     * Pull to refresh reloads with the same request used in onCreate.
     */
    private fun refreshWallpapers() = viewModel.load(wallpaperRequest)
}
