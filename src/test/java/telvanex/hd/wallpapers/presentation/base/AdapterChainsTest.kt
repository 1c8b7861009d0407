/*
 * Builds the app's list adapters inside a RecyclerView hosted by a freshly created MainActivity,
 * then checks which row types each adapter can create and what the created rows hold. holderFor
 * asks an adapter for a holder of one view type. bound creates the holder for an item's own view
 * type and binds the item to it, the same two steps RecyclerView takes for a posted row. The first
 * test covers every screen's adapter. The others look inside the grid, colour and home rows,
 * including the shared view pool their carousels receive.
 */
package telvanex.hd.wallpapers.presentation.base

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorItem
import app.color.ColorSelectListener
import app.home.HomeAdapter
import app.home.HomeRowItem
import app.search.SearchGalleryAdapter
import carousel.AdapterItem
import carousel.GenericAdapter
import carousel.GenericViewHolder
import categories.ColorSectionAdapter
import colors.ColorsItem
import favorites.CollectionAdapter
import favorites.GalleryAdapter
import info.InfoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import page.PageItem
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity
import wallpapers.gallery.WallpaperGridAdapter

@RunWith(RobolectricTestRunner::class)
class AdapterChainsTest {

    private lateinit var parent: RecyclerView

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // A layout manager is required: RecyclerView builds the layout params of children inflated
        // against it through the layout manager, and throws without one.
        parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    }

    private fun GenericAdapter<AdapterItem>.holderFor(viewType: Int): GenericViewHolder<AdapterItem> =
        onCreateViewHolder(parent, viewType)

    private fun GenericAdapter<AdapterItem>.bound(item: AdapterItem) =
        holderFor(item.getViewType()).also { it.bind(item) }

    /**
     * Every list screen posts a progress row first and, for the paged lists, an error row when a
     * page fails; then its content rows.
     */
    @Test
    fun everyChainBuildsTheRowsItsScreenPosts() {
        val progress = ViewTypes.PROGRESS.viewType
        // Each entry gives a screen name for messages, its adapter and the view types it must
        // build. The progress type comes from ViewTypes, and the plain numbers are the types as
        // the adapters use them.
        val chains = mapOf<String, Pair<GenericAdapter<AdapterItem>, List<Int>>>(
            "search" to (SearchGalleryAdapter() to listOf(progress, 8, 6, 10, 11)),
            "wallpapers and similar" to (WallpaperGridAdapter() to listOf(progress, 8, 6)),
            "favourites" to (GalleryAdapter() to listOf(progress, 8, 6, ViewTypes.TEXT_ICON.id())),
            "history" to (CollectionAdapter() to listOf(progress, 8, 6, ViewTypes.TEXT_ICON.id())),
            "categories" to (ColorSectionAdapter(CustomRecyclerView.PreviewCarouselAdapter(), SharedViewPool())
                to listOf(progress, 0, 1, 4)),
            "home" to (HomeAdapter(SharedViewPool()) to listOf(progress, 8, 7)),
            "info" to (InfoAdapter() to listOf(progress, 9, 13)),
        )
        // A type an adapter cannot build is rethrown as an AssertionError that names the screen
        // and the type, with the original failure kept as its cause.
        chains.forEach { (screen, chain) ->
            val (adapter, types) = chain
            types.forEach { type ->
                runCatching { adapter.holderFor(type) }
                    .getOrElse { throw AssertionError("$screen builds no row of type $type", it) }
            }
            // A type no adapter knows, here 99, must fail with IllegalStateException rather than
            // quietly produce some row.
            assertThrows(screen, IllegalStateException::class.java) { adapter.holderFor(99) }
        }
    }

    @Test
    fun aGridShowsProgressErrorAndThumbnailRows() {
        val adapter = WallpaperGridAdapter()
        // SearchingState binds as the progress row, whose first child must be a ProgressBar.
        val progress = adapter.bound(SearchingState()).itemView as ViewGroup
        assertTrue(progress.getChildAt(0) is ProgressBar)
        val error = adapter.bound(PageItem.Error(Exception("offline"))).itemView
        // The error row must span the full width of the list.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, error.layoutParams.width)
        assertTrue(adapter.holderFor(6).itemView is CustomSmallImageView)
    }

    @Test
    fun colourRowPutsItsChipsInItsCarousel() {
        val colours = CustomRecyclerView.PreviewCarouselAdapter()
        val pool = SharedViewPool()
        // A chip named Red whose text colour resource is colorYellow, with a bus-based select
        // listener; the other arguments are passed as given.
        val chip = ColorItem(
            1, "Red", 0, R.color.colorYellow, R.color.colorPrimary, R.color.colorAccent, 0xFF0000,
            ColorSelectListener.BusColorSelectListener()
        )
        // The colours row is itself a RecyclerView that takes the given carousel adapter and pool
        // as the same objects. Binding hands the one-chip list to that adapter, hence an item
        // count of 1.
        val row = ColorSectionAdapter(colours, pool).bound(ColorsItem(listOf(chip))).itemView as RecyclerView
        assertSame(colours, row.adapter)
        assertSame(pool, row.recycledViewPool)
        assertEquals(1, colours.itemCount)

        val chipView = colours.bound(chip).itemView as ColorView
        assertEquals("Red", chipView.text.toString())
        // The chip's text colour must equal colorYellow as resolved through the activity context.
        assertEquals(parent.context.getColor(R.color.colorYellow), chipView.currentTextColor)
    }

    @Test
    fun homeRowShowsItsTitleOverACarouselSharingThePool() {
        val pool = SharedViewPool()
        // Binds a row with id 3, the title Nature, no wallpapers and a click handler that does
        // nothing.
        val row = HomeAdapter(pool).bound(HomeRowItem(3, "Nature", emptyList()) {}).itemView
        val title = row.findViewById<TextView>(R.id.row_title)
        val carousel = row.findViewById<RecyclerView>(R.id.row_list)
        assertEquals("Nature", title.text.toString())
        assertSame(pool, carousel.recycledViewPool)
        assertTrue(carousel.adapter is CustomRecyclerView.ListCarouselAdapter)
    }
}
