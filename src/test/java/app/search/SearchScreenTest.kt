/*
 * Opens search from the home toolbar and types into its SearchView, checking the list after each
 * query. At first it shows only the idle item. Night gives the server's matches in order, and a
 * two-letter query brings the idle item back. After scrolling to the end, the same matches remain
 * with nothing appended. A miss shows only the empty-results item.
 */
package app.search

import android.widget.SearchView
import app.home.ScreenDriver
import app.home.ScreenDriver.items
import app.home.ScreenDriver.list
import app.home.ScreenDriver.scrollToEnd
import app.home.ScreenDriver.waitFor
import app.home.ScreenDriver.wallpapers
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telvanex.hd.wallpapers.R
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun aSearchFindsMatchesPagesOnAndShowsNoResultsForAMiss() {
        val main = ScreenDriver.start()
        ScreenDriver.shown(main).requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.action_search, 0)
        AppLauncher.idle()
        val search = ScreenDriver.shown(main) as SearchFragment
        val query = search.requireView().findViewById<SearchView>(R.id.search_view)
        val results = list(search)
        // Before any query, the list holds exactly one item: the idle SearchItem.
        assertTrue(items(results).single() is SearchItem)

        val night = ScreenDriver.served("search=night")
        query.setQuery("Night", false)
        // setQuery with submit set to false, so the results must follow the text as it changes,
        // not a submit.
        waitFor { wallpapers(results) == night }
        // Under three characters the idle view comes back and nothing is searched.
        query.setQuery("ni", false)
        waitFor { items(results).singleOrNull() is SearchItem }

        query.setQuery("night", false)
        waitFor { wallpapers(results) == night }
        // After scrolling to the end and letting time pass, the list must still equal the one-page
        // answer, with no second page or duplicates appended.
        scrollToEnd(results)
        ScreenDriver.settle()
        assertEquals(night, wallpapers(results))

        query.setQuery("zebra", false)
        waitFor { items(results).singleOrNull() is EmptySearchItem }
    }
}
