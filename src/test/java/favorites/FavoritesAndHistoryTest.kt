package favorites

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
import modules.ProvideAppDatabaseFactory
import modules.WorkerModule
import org.robolectric.RobolectricTestRunner
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.data.gallery.db.Wallpaper
import telvanex.hd.wallpapers.model.Links
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun favouritesAndHistoryShowTheirEmptyViewsThenTheirRowsAfterAFavouriteChanges() {
        val main = ScreenDriver.start()
        assertEquals(main.get().getString(R.string.favorites_empty), emptyText(list(ScreenDriver.tab(main, 3))))
        assertEquals(main.get().getString(R.string.history_empty), emptyText(list(ScreenDriver.tab(main, 4))))
        // A wallpaper set earlier, as the pager records it in the history.
        ProvideAppDatabaseFactory.provide(WorkerModule(), main.get().application).favoritesDao()
            .insert(Wallpaper(1005, 270, 480, null, null, 0, 1080, 1920, Links(null, null, null), isHistory = true))

        val grid = list(ScreenDriver.tab(main, 2))
        waitFor { wallpapers(grid).isNotEmpty() }
        ScreenDriver.tap(grid, "1003")
        val pager = ScreenDriver.shown(main).requireView()
        waitFor { pager.findViewById<View>(R.id.toggle_button).isShown }
        pager.findViewById<View>(R.id.toggle_button).performClick()
        AppLauncher.idle()
        main.get().onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()

        val favorites = list(ScreenDriver.tab(main, 3))
        waitFor { wallpapers(favorites) == listOf("1003") }
        val history = list(ScreenDriver.tab(main, 4))
        // The history is read again when a favourite changes.
        waitFor { wallpapers(history) == listOf("1005") }
    }

    private fun emptyText(list: RecyclerView): String {
        waitFor { items(list).singleOrNull() is TextIconItem }
        layout(list)
        return list.getChildAt(0).findViewById<TextView>(R.id.content).text.toString()
    }
}
