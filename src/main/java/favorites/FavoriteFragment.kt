/*
 * Shows the favorite list in a three-column vertical grid. When the view is created, it makes a
 * GalleryAdapter, hands it to each mapper that viewModel.favorites emits, and calls
 * viewModel.fetch on every update from observeUpdates, so changes arrive by re-fetching.
 * scrollToTop also moves the list back to position 0.
 */
package favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.util.dpToPx
import telvanex.hd.wallpapers.databinding.FragmentFavoriteBinding
import telvanex.hd.wallpapers.presentation.favorite.FavoriteViewModel
import telvanex.hd.wallpapers.presentation.wallpaper.GridSpacingDecoration

class FavoriteFragment : HiltFavoriteFragment<FavoriteViewModel, FragmentFavoriteBinding>(FragmentFavoriteBinding::inflate) {

    override val viewModel by viewModels<FavoriteViewModel>()

    override fun scrollToTop() {
        super.scrollToTop()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val galleryAdapter = GalleryAdapter()
        viewModel.favorites.observe(viewLifecycleOwner) { mapper ->
            mapper.map(galleryAdapter)
        }
        // The emitted value is ignored; any update reloads the whole list.
        viewModel.observeUpdates(viewLifecycleOwner) { favorite ->
            viewModel.fetch()
        }
        // The span lookup must use the same span count of 3, or item widths will not line up.
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
            spanSizeLookup = galleryAdapter.createSpanSizeLookup(spanCount = 3)
        }
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // A null item animator turns off RecyclerView change animations when the list is
            // rebound.
            this.itemAnimator = null
            addItemDecoration(
                GridSpacingDecoration(
                    dpToPx(2), // px
                    6
                )
            )

            adapter = galleryAdapter
        }
    }
}
