/*
 * Checks MainActivity's start flow and tab navigation through AppLauncher. A first launch shows
 * the start screen, Continue leads to the home tab, and a later launch goes straight to home. The
 * tabs are the children of R.id.tabs in order. App.router is also driven directly to push screens,
 * and its state chain is inspected after a dialog closes. AppLauncher.idle runs between every
 * action and check, and tearDown stops AppLauncher after each test.
 */
package telvanex.hd.wallpapers.presentation.main

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.AgreementDialogFragment
import app.home.HomeFragment
import app.search.SearchFragment
import categories.CategoriesFragment
import favorites.FavoriteFragment
import feed.FeedFragment
import historyscreen.HistoryFragment
import language.LanguageFragment
import navigation.forward
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import settings.SettingsFragment
import start.StartFragment
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.Screens
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class StartSequenceTest {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun firstStartShowsOnboardingThenTabsAndALaterStartGoesStraightToTabs() {
        val main = AppLauncher.launch()
        val activity = main.get()
        val start = AppLauncher.shown(activity) as StartFragment
        val resolution = start.requireView().findViewById<TextView>(R.id.resolution)
        // The resolution text fills in after the screen appears; once filled it must read as
        // digits, an x, then digits.
        AppLauncher.idle { resolution.text.isNotEmpty() }
        assertTrue(resolution.text.matches(Regex("\\d+x\\d+")))

        start.requireView().findViewById<View>(R.id.terms).performClick()
        AppLauncher.idle()
        // The terms dialog is a child fragment of the start screen tagged agreement_dialog. Its
        // WebView's last URL must end in /terms, and that URL is also the failure message.
        val terms = start.childFragmentManager.findFragmentByTag("agreement_dialog") as AgreementDialogFragment
        val page = shadowOf(terms.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(page, page.endsWith("/terms"))
        // dismissNow closes the dialog synchronously, before Continue is pressed.
        terms.dismissNow()

        start.requireView().findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()
        assertTrue(AppLauncher.shown(activity) is HomeFragment)

        // Back on the first tab's first screen leaves the app; the next start skips the onboarding.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        // The finished activity is taken through pause, stop and destroy before the second launch,
        // so that launch builds a new activity.
        main.pause().stop().destroy()
        assertTrue(AppLauncher.shown(AppLauncher.launch().get()) is HomeFragment)
    }

    @Test
    fun eachTabOpensItsScreenAndKeepsItsOwnStack() {
        val activity = toTabs().get()
        val expected = listOf(
            HomeFragment::class, CategoriesFragment::class, FeedFragment::class,
            FavoriteFragment::class, HistoryFragment::class, SettingsFragment::class,
        )
        // Tabs 0 to 5 must show these six fragments in this order, each one resumed and visible
        // after its tab is clicked.
        expected.forEachIndexed { index, screen ->
            tab(activity, index).performClick()
            AppLauncher.idle()
            val shown = AppLauncher.shown(activity)!!
            assertEquals(screen, shown::class)
            assertTrue(shown.isResumed && shown.requireView().isShown)
        }

        tab(activity, 0).performClick()
        // Pushes a wallpapers screen for the query blue while tab 0 is selected. Leaving for tab 1
        // and returning must still show it as a FeedFragment, which shows that tab 0 kept its own
        // stack.
        App.router.forward(Screens.Wallpapers(Filter.Query("blue")))
        AppLauncher.idle()
        tab(activity, 1).performClick()
        tab(activity, 0).performClick()
        AppLauncher.idle()
        assertResumed<FeedFragment>(activity)
        // Only the tab clicked last is marked selected.
        assertTrue(tab(activity, 0).isSelected && !tab(activity, 1).isSelected)
    }

    @Test
    fun backPopsOneScreen() {
        val activity = toTabs().get()
        tab(activity, 5).performClick()
        AppLauncher.idle()
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.language_row).performClick()
        AppLauncher.idle()
        val language = AppLauncher.shown(activity) as LanguageFragment
        // Language goes back from its toolbar and again from onDestroyView.
        val toolbar = language.requireView().findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        AppLauncher.idle()
        assertResumed<SettingsFragment>(activity)

        // Search goes back from onDestroy as well; the system back pops it alone.
        App.router.forward(Screens.Search())
        AppLauncher.idle()
        assertTrue(AppLauncher.shown(activity) is SearchFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertResumed<SettingsFragment>(activity)

        // In a tab's own stack, back pops that stack first.
        App.router.forward(Screens.Wallpapers(Filter.Query("red")))
        AppLauncher.idle()
        // Back pops the wallpapers screen out of tab 5's stack, returning to settings without
        // finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertResumed<SettingsFragment>(activity)
        assertFalse(activity.isFinishing)

        // A dialog the user closes leaves the chain with it.
        App.router.forward(Screens.Apply(0))
        AppLauncher.idle()
        (activity.supportFragmentManager.findFragmentByTag(App.router.state.chain.last().id) as DialogFragment).dismiss()
        AppLauncher.idle()
        assertEquals(1, App.router.state.chain.size)
        assertResumed<SettingsFragment>(activity)
    }

    /**
     * The reified T lets the is-check test the type argument at runtime. The shown fragment's
     * toString is the failure message.
     */
    private inline fun <reified T> assertResumed(activity: MainActivity) {
        val shown = AppLauncher.shown(activity)!!
        assertTrue("$shown", shown is T && shown.isResumed && shown.requireView().isShown)
    }

    private fun toTabs(): ActivityController<MainActivity> {
        val main = AppLauncher.launch()
        (AppLauncher.shown(main.get()) as StartFragment).requireView()
            .findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()
        return main
    }

    private fun tab(activity: MainActivity, index: Int): View =
        activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(index)
}
