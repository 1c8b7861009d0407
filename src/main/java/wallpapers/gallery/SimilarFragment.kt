/*
 * Shows a three-column grid of wallpapers for the request passed in its arguments, and asks for
 * more as the user scrolls. newInstance stores the request under the "wallpaper" key and the
 * delegated property reads it back. onCreate starts the first load, the grid observes the view
 * model's wallpapers and binds each emission to the adapter, and scrolling near the end calls
 * loadIfNotLoading. On view teardown the same request goes to the view model's download.
 */
package wallpapers.gallery

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.LazyDelegate
import app.util.dpToPx
import app.util.withArguments
import kotlin.reflect.KProperty
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.Filter as WallpaperRequest
import telvanex.hd.wallpapers.databinding.FragmentSimilarBinding
import telvanex.hd.wallpapers.presentation.wallpaper.GridSpacingDecoration
import telvanex.hd.wallpapers.presentation.wallpapers.SimilarViewModel

class SimilarFragment : HiltSimilarFragment<SimilarViewModel, FragmentSimilarBinding>(FragmentSimilarBinding::inflate) {

    // Read from the fragment arguments when accessed
    private val wallpaperRequest: WallpaperRequest by LazyDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "wallpaper"
        val value = thisRef.arguments?.get(key)
        // Only a present value of another type raises this message.
        if (value != null && value !is WallpaperRequest) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as WallpaperRequest
    }

    override val viewModel: SimilarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // when the view is recreated.
        viewModel.load(wallpaperRequest = wallpaperRequest)
    }

    override fun onDestroyView() {
        viewModel.download(request = wallpaperRequest)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WallpaperGridAdapter()
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.getWallpapers().observe(viewLifecycleOwner) {
            it.bind(adapter)
        }
        binding.clearButton.setOnClickListener { viewModel.clear() }
        val columnCount = 3
        val manager = GridLayoutManager(requireContext(), columnCount, RecyclerView.VERTICAL, false)
        // The adapter decides each item's span out of the same column count the manager uses.
        manager.spanSizeLookup = adapter.createSpanSizeLookup(columnCount)
        with(binding.recyclerView) {
            layoutManager = manager
            // Declares that content changes do not alter the RecyclerView's own size, so it can
            // skip relayout.
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A quarter of the attached children serves as the look-ahead margin: with 12
                    // children this is 3, so with 60 items the load is triggered once the last
                    // visible position reaches 57.
                    val visibleItemCount = manager.childCount / 4
                    val totalItemCount = manager.itemCount

                    if (visibleItemCount + manager.findLastVisibleItemPosition() >= totalItemCount) {
                        viewModel.loadIfNotLoading(wallpaperRequest)
                    }
                }
            })
            // With no item animator, updates redraw without change animations.
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration(2.dpToPx(), 6))
            setAdapter(adapter)
        }
    }

    companion object {

        fun newInstance(wallpaperRequest: WallpaperRequest): SimilarFragment {
            // Uses the same key that the wallpaperRequest delegate reads back.
            return SimilarFragment().withArguments(
                "wallpaper" to wallpaperRequest
            )
        }
    }

}
