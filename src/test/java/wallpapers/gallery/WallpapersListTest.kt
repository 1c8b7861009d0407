/*
 * Checks the wallpaper lists against what the local server serves. ScreenDriver starts the app,
 * picks tab 2's grid, reads its wallpaper ids, scrolls and taps. The first test pages the grid to
 * its end, refreshes it and opens the pager on a wallpaper near the end. The second opens the
 * pager's details and compares the similar list. ScreenDriver.served supplies the expected ids for
 * a query, so the grid must show them in the same order.
 */
package wallpapers.gallery

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.home.ScreenDriver
import app.home.ScreenDriver.list
import app.home.ScreenDriver.scrollToEnd
import app.home.ScreenDriver.waitFor
import app.home.ScreenDriver.wallpapers
import carousel.GenericAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragment
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class WallpapersListTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun aListPagesToItsEndRefreshesAndOpensThePagerOnTheTappedWallpaper() {
        val main = ScreenDriver.start()
        val grid = list(ScreenDriver.tab(main, 2))
        val all = ScreenDriver.served("search=")
        waitFor { wallpapers(grid).isNotEmpty() }
        val firstPage = wallpapers(grid)
        // The first page must be shorter than the whole list, or there would be no paging to test.
        assertTrue(firstPage.size < all.size)
        // Each poll scrolls to the end again, because every page that loads moves the end further
        // down.
        waitFor {
            scrollToEnd(grid)
            wallpapers(grid).size == all.size
        }
        // One more scroll and a settle after the last page show that no further page gets added.
        scrollToEnd(grid)
        ScreenDriver.settle()
        assertEquals(all, wallpapers(grid))

        // A pull to refresh reads the list again from its first page, then stops the spinner.
        val swipe = ScreenDriver.shown(main).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener is read by reflection and called directly because no swipe is simulated.
        // isRefreshing is set first, as a swipe would set it.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !swipe.isRefreshing }
        // After the refresh only the first page is back, which shows the list was read again from
        // its start.
        assertEquals(firstPage, wallpapers(grid))
        waitFor {
            scrollToEnd(grid)
            wallpapers(grid).size == all.size
        }

        // One from the second page.
        val tapped = all[all.size - 3]
        ScreenDriver.tap(grid, tapped)
        val pager = (ScreenDriver.shown(main) as WallpaperFragment).requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The pager must land on the tapped id once its items and current page are set.
        waitFor {
            val pages = (pager.adapter as GenericAdapter<*>?)?.getTypedItems().orEmpty()
            pages.getOrNull(pager.currentItem)?.getId() == tapped
        }
        // The pager holds every wallpaper in the grid: its items of view type 6 number as many as
        // the served list.
        assertEquals(all.size, (pager.adapter as GenericAdapter<*>).getTypedItems().count { it.getViewType() == 6 })
    }

    @Test
    fun thePagersDetailsShowTheWallpapersLikeTheOneShown() {
        val main = ScreenDriver.start()
        val grid = list(ScreenDriver.tab(main, 2))
        waitFor { wallpapers(grid).isNotEmpty() }
        val id = wallpapers(grid)[2]
        ScreenDriver.tap(grid, id)
        val pager = ScreenDriver.shown(main).requireView()
        waitFor { pager.findViewById<View>(R.id.details_button).isShown }
        pager.findViewById<View>(R.id.details_button).performClick()
        AppLauncher.idle()

        val similar = list(ScreenDriver.shown(main) as SimilarFragment)
        waitFor { wallpapers(similar).isNotEmpty() }
        // The similar list must show the start of the server's similar results in their order;
        // take limits the check to what has loaded so far.
        assertEquals(ScreenDriver.served("similar=$id").take(wallpapers(similar).size), wallpapers(similar))
    }
}
