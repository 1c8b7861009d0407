/*
 * Walks the favourites and history tabs, numbers 3 and 4, which both start with their empty text.
 * Downloading wallpaper 1003 from tab 2 must put it alone into history. Toggling wallpaper 1005 in
 * the pager must put it alone into favourites. Each check reopens the tab and waits for the list
 * to change.
 */
package favorites

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.ScreenDriver
import app.home.ScreenDriver.items
import app.home.ScreenDriver.layout
import app.home.ScreenDriver.list
import app.home.ScreenDriver.waitFor
import app.home.ScreenDriver.wallpapers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvanex.hd.wallpapers.R
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun favouritesAndHistoryShowTheirEmptyViewsThenTheWallpapersUsedSince() {
        // The permission is granted before launch, so the app starts already holding it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = ScreenDriver.start()
        assertEquals(main.get().getString(R.string.favorites_empty), emptyText(list(ScreenDriver.tab(main, 3))))
        assertEquals(main.get().getString(R.string.history_empty), emptyText(list(ScreenDriver.tab(main, 4))))

        val grid = list(ScreenDriver.tab(main, 2))
        waitFor { wallpapers(grid).isNotEmpty() }
        ScreenDriver.apply(main, grid, "1003", R.id.download_button)
        main.get().onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        // The history tab, shown before, lists the wallpaper downloaded since.
        val history = list(ScreenDriver.tab(main, 4))
        // Exactly one entry is expected, so one download must add one history item.
        waitFor { wallpapers(history) == listOf("1003") }

        val feed = list(ScreenDriver.tab(main, 2))
        waitFor { wallpapers(feed).isNotEmpty() }
        ScreenDriver.tap(feed, "1005")
        val pager = ScreenDriver.shown(main).requireView()
        waitFor { pager.findViewById<View>(R.id.toggle_button).isShown }
        pager.findViewById<View>(R.id.toggle_button).performClick()
        AppLauncher.idle()
        main.get().onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        val favorites = list(ScreenDriver.tab(main, 3))
        // Only 1005, so the toggle adds one favourite, and the earlier download of 1003 does not
        // count as one.
        waitFor { wallpapers(favorites) == listOf("1005") }
    }

    private fun emptyText(list: RecyclerView): String {
        // The empty state is a single TextIconItem. The layout call then creates its view, so
        // child 0 exists.
        waitFor { items(list).singleOrNull() is TextIconItem }
        layout(list)
        return list.getChildAt(0).findViewById<TextView>(R.id.content).text.toString()
    }
}
