/*
 * Hosts a WallpapersFragment inside a container. The Filter stored in the arguments picks both the
 * list and the toolbar's title. Without a filter, the list gets an empty query and the toolbar is
 * left as inflated.
 */
package feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.withArguments
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.FragmentFeedBinding
import telvanex.hd.wallpapers.presentation.base.BaseFragment
import telvanex.hd.wallpapers.presentation.feed.FeedViewModel
import wallpapers.gallery.WallpapersFragment

/**
 * A wallpaper list under a toolbar: the feed tab (the newest wallpapers), or the wallpapers of a
 * filter, a colour or a tag, with its name and a way back.
 */
class FeedFragment : HiltFeedFragment<FeedViewModel, FragmentFeedBinding>(FragmentFeedBinding::inflate) {

    override val viewModel: FeedViewModel by viewModels()

    /**
     * Read from the arguments on every access; null when no value is present or it is not a
     * Filter.
     */
    private val filter: Filter? get() = arguments?.getSerializable(KEY_FILTER) as? Filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a filtered list gets a title and a back arrow whose tap calls clear on the view
        // model.
        filter?.let { filter ->
            binding.toolbar.title = title(filter)
            binding.toolbar.setNavigationIcon(R.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener { viewModel.clear() }
        }
        // After the fragment is recreated, the child manager restores the list on its own, so
        // adding only when the container is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.feed_container) == null) {
            // commitNow attaches the list immediately, so scrollToTop can find it straight away.
            childFragmentManager.beginTransaction()
                .add(R.id.feed_container, WallpapersFragment.newInstance(filter ?: Filter.Query("")))
                .commitNow()
        }
    }

    /**
     * Passes the request to the hosted list, if it is a BaseFragment; otherwise nothing happens.
     */
    override fun scrollToTop() {
        (childFragmentManager.findFragmentById(R.id.feed_container) as? BaseFragment<*, *>)?.scrollToTop()
    }

    /**
     * Any Filter kind not listed gets an empty title.
     */
    private fun title(filter: Filter): String = when (filter) {
        is Filter.FilterModel -> filter.title
        is Filter.Color -> filter.title
        is Filter.Info -> filter.name
        is Filter.Query -> filter.text()
        else -> ""
    }

    companion object {
        private const val KEY_FILTER = "filter"

        /**
         * Puts the filter into the arguments, so it survives recreation and the getter above can
         * read it back.
         */
        fun newInstance(filter: Filter) = FeedFragment().withArguments(KEY_FILTER to filter)
    }
}
