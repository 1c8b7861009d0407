/*
 * Opens the categories tab and checks its header sizes, its chip count and both ways into a feed.
 * The first colour chip opens a feed titled Red with the server's color list. After going back,
 * the City card's image opens a feed with the server's filter=102 list.
 */
package categories

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.home.ScreenDriver
import app.home.ScreenDriver.items
import app.home.ScreenDriver.layout
import app.home.ScreenDriver.list
import app.home.ScreenDriver.waitFor
import app.home.ScreenDriver.wallpapers
import feed.FeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import presentation.filters.CategoryItem
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun aColourChipAndACategoryCardEachOpenTheirWallpapers() {
        val main = ScreenDriver.start()
        val categories = list(ScreenDriver.tab(main, 1))
        // Waits for six category items. The layout call then makes children 0, 1 and 2 the small
        // header, the chip row and the large header.
        waitFor { items(categories).count { it is CategoryItem } == 6 }
        layout(categories)
        val chips = categories.getChildAt(1) as RecyclerView
        // The category header is the large one, the discover header above the chips the small one.
        assertTrue((categories.getChildAt(2) as TextView).textSize > (categories.getChildAt(0) as TextView).textSize)
        // The count comes from the adapter, so chips scrolled out of view count too.
        assertEquals(8, chips.adapter!!.itemCount)

        chips.getChildAt(0).performClick()
        AppLauncher.idle()
        // The Kotlin template writes the Int in decimal, so the server is asked for color=
        // followed by decimal digits.
        assertEquals(ScreenDriver.served("color=${0xE53935}"), shownList(main, "Red"))

        main.get().onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        // The City card is found by its stable id, not by a fixed position, so its place in the
        // list may change.
        val city = items(categories).indexOfFirst { it is CategoryItem && it.getStableId() == "102" }
        layout(categories)
        categories.findViewHolderForAdapterPosition(city)!!.itemView.findViewById<View>(R.id.category_image).performClick()
        AppLauncher.idle()
        assertEquals(ScreenDriver.served("filter=102"), shownList(main, "City"))
    }

    /**
     * Fails unless the shown fragment is a FeedFragment with this toolbar title. It then returns
     * the grid's wallpapers once the first ones have arrived.
     */
    private fun shownList(main: ActivityController<MainActivity>, title: String): List<String> {
        val feed = ScreenDriver.shown(main) as FeedFragment
        assertEquals(title, feed.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        val grid = list(feed)
        waitFor { wallpapers(grid).isNotEmpty() }
        return wallpapers(grid)
    }
}
