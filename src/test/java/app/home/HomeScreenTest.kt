/*
 * Drives the home screen against the stub server. The first row's title and samples must match the
 * server's filter=1 answer, and tapping the title must open a feed in the same order. The
 * toolbar's premium action must disappear once a purchase completes.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.ScreenDriver.items
import app.home.ScreenDriver.layout
import app.home.ScreenDriver.list
import app.home.ScreenDriver.waitFor
import app.home.ScreenDriver.wallpapers
import billing.BillingClient
import com.google.android.material.appbar.MaterialToolbar
import feed.FeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telvanex.hd.wallpapers.R
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun homeShowsAFilterRowWithItsSamplesAndTheRowOpensItsWallpapers() {
        val main = ScreenDriver.start()
        val home = list(ScreenDriver.shown(main))
        // Waits until all four rows have arrived. The layout call then creates their views, so
        // getChildAt(0) is the first row.
        waitFor { items(home).count { it is HomeRowItem } == 4 }
        layout(home)
        val row = home.getChildAt(0)
        val samples = row.findViewById<RecyclerView>(R.id.row_list)
        assertEquals("Popular", row.findViewById<TextView>(R.id.row_title).text.toString())
        val popular = ScreenDriver.served("filter=1")
        // The row shows the first 30 wallpapers of the server's list, in the server's order.
        assertEquals(popular.take(30), wallpapers(samples))

        row.findViewById<View>(R.id.row_title).performClick()
        AppLauncher.idle()
        val feed = ScreenDriver.shown(main) as FeedFragment
        val grid = list(feed)
        waitFor { wallpapers(grid).isNotEmpty() }
        // The feed may have loaded only its first page, so it is compared with a prefix of the
        // server's list of the same length.
        assertEquals(popular.take(wallpapers(grid).size), wallpapers(grid))
    }

    @Test
    fun thePremiumActionHidesOnceSubscribed() {
        val main = ScreenDriver.start()
        val menu = ScreenDriver.shown(main).requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.action_premium).isVisible)

        // The purchase is completed through the billing client alone, with no UI. After idling,
        // that must be enough for the menu to hide the item.
        BillingClient(main.get()).completePurchase("telvanex_pro_month")
        AppLauncher.idle()
        assertFalse(menu.findItem(R.id.action_premium).isVisible)
    }
}
