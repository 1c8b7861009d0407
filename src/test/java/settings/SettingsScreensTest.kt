/*
 * Drives the settings tab end to end through AppLauncher. Each test launches MainActivity, passes
 * the start screen with Continue, selects tab 5 and then exercises one setting. The tests treat
 * AppLauncher.shown as the fragment currently on top, and they call AppLauncher.idle between every
 * click and check so pending work runs. The tests cover three things: the cache size dropping
 * after a clear, a language choice surviving the activity being recreated, and a resolution choice
 * surviving its restart and then deciding the download URL.
 */
package settings

import android.Manifest
import android.app.DownloadManager
import android.view.View
import app.home.ScreenDriver
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import language.LanguageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import presentation.resolution.ResolutionFragment
import start.StartFragment
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity
import testing.AppLauncher
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun clearingTheCacheShrinksTheSizeShown() {
        // Seeds a 200 KB file under cacheDir before launch, so the size shown starts at 200 KB or
        // more.
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache")
        cache.mkdirs()
        File(cache, "wallpaper.0").writeBytes(ByteArray(200 * 1024))
        val activity = toSettings().get()
        val size = AppLauncher.shown(activity)!!.requireView().findViewById<TextView>(R.id.cache_size)
        // The size text is filled in after the screen appears, so the test waits until it contains
        // KB.
        AppLauncher.idle { size.text.contains("KB") }
        val before = kilobytes(size)
        assertTrue(before >= 200)

        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.clear_cache).performClick()
        // Waits for any change rather than a set value, then only requires the new size to be
        // under the 200 KB that was seeded.
        AppLauncher.idle { kilobytes(size) != before }
        assertTrue(kilobytes(size) < 200)
    }

    @Test
    fun aChosenLanguageShowsAfterTheRestart() {
        val main = toSettings()
        open(main.get(), R.id.language_row)
        (AppLauncher.shown(main.get()) as LanguageFragment).requireView()
            .findViewById<View>(R.id.deutsch_item).performClick()
        AppLauncher.idle()

        // The activity is read from the controller again after idling, and its top fragment must
        // be the language screen with German titles and the German row checked.
        val activity = main.get()
        val language = AppLauncher.shown(activity) as LanguageFragment
        assertEquals("Sprache", language.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertTrue(language.requireView().findViewById<CompoundButton>(R.id.deutsch_item).isChecked)
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        // Child 5 of the tabs bar is the settings tab, whose label must now be German as well.
        assertEquals("Einstellungen", activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(5)
            .findViewById<TextView>(R.id.label).text)
    }

    @Test
    fun aChosenResolutionStaysChosenAfterItsRestart() {
        val main = toSettings()
        open(main.get(), R.id.resolution_row)
        row(main.get(), "1440x2560").performClick()
        AppLauncher.idle()

        // AppLauncher.follow gives the controller for the activity that the choice restarted into,
        // and the rest of the test uses it in place of main.
        val restarted = AppLauncher.follow(main)
        assertTrue(AppLauncher.shown(restarted.get()) is ResolutionFragment)
        assertTrue(row(restarted.get(), "1440x2560").isChecked)
        assertFalse(row(restarted.get(), "My screen").isChecked)
        // The choice restarts the activity once, not on every later visit.
        AppLauncher.idle()
        assertEquals(emptyList<Any>(), AppLauncher.startedActivities())

        // The wallpapers are then asked for, offered and saved at the chosen size.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Back leaves the resolution screen. Tab 2's list is then fetched, and the first
        // wallpaper's download button opens the sheet that starts the download.
        restarted.get().onBackPressedDispatcher.onBackPressed()
        val feed = ScreenDriver.list(ScreenDriver.tab(restarted, 2))
        ScreenDriver.waitFor { ScreenDriver.wallpapers(feed).isNotEmpty() }
        val sheet = ScreenDriver.apply(restarted, feed, ScreenDriver.wallpapers(feed).first(), R.id.download_button)
        // The sheet writes the size with spaces around a multiplication sign, while the URL holds
        // it as 1440x2560.
        assertEquals("1440 × 2560", sheet.findViewById<TextView>(R.id.resolution_text).text)
        // Reads the URI of the first entry in DownloadManager's queue and requires the chosen size
        // as a path segment; the URI doubles as the failure message.
        val download = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
            .query(DownloadManager.Query()).use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) }
        assertTrue(download, download.contains("/image/1440x2560/"))
    }

    /**
     * Takes the first number in the text, with either a dot or a comma before its decimals, so
     * 204,8 KB reads as 204.8. A text with no digits fails at the !!.
     */
    private fun kilobytes(view: TextView): Double =
        Regex("[0-9]+([.,][0-9]+)?").find(view.text)!!.value.replace(',', '.').toDouble()

    /**
     * Leaves the activity on tab 5 and returns the controller, so callers can follow a restart or
     * read the activity again.
     */
    private fun toSettings(): ActivityController<MainActivity> {
        val main = AppLauncher.launch()
        (AppLauncher.shown(main.get()) as StartFragment).requireView()
            .findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()
        main.get().findViewById<ViewGroup>(R.id.tabs).getChildAt(5).performClick()
        AppLauncher.idle()
        return main
    }

    private fun open(activity: MainActivity, row: Int) {
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(row).performClick()
        AppLauncher.idle()
    }

    /**
     * Measuring and laying the list out at 1000 by 2000 px makes it create child rows, so only
     * rows that fit in that area are found. Every child is cast to CheckBox, and first throws when
     * no row's text starts with the given prefix.
     */
    private fun row(activity: MainActivity, text: String): CheckBox {
        val list = AppLauncher.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as CheckBox }
        assertNotEquals(0, rows.size)
        return rows.first { it.text.startsWith(text) }
    }
}
