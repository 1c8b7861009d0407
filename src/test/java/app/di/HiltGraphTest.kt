/*
 * Launches the app under Robolectric and follows it from the start screen to home, checking each
 * injected piece along the way. It checks App's fields and that the view models are of the exact
 * class. It also checks that the data store shared by two fragments is one instance, and so is the
 * display provider shared by a fragment and a custom view. Matching instances, not just equal
 * ones, show they came from one component.
 */
package app.di

import android.view.View
import app.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartFragment
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.base.CustomSmallImageView
import telvanex.hd.wallpapers.presentation.home.HomeViewModel
import telvanex.hd.wallpapers.presentation.main.MainFragment
import telvanex.hd.wallpapers.presentation.start.StartViewModel
import testing.AppLauncher

/**
 * The hand-kept graph on the Hilt runtime, from the app's own start: App injected before its
 * onCreate body, fragments and views injected from one app component, and view models whose
 * constructor arguments only the graph can supply.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun appScreensViewsAndViewModelsComeFromOneGraph() {
        val activity = AppLauncher.launch().get()
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.appOpenAdManager)
        assertNotNull(app.googlePlayServicesAvailable)

        val start = AppLauncher.shown(activity) as StartFragment
        // Compares exact classes rather than using instanceof, so a subclass or proxy view model
        // would fail.
        assertEquals(StartViewModel::class.java, start.viewModel.javaClass)
        // Tapping continue and then idling the looper moves the app on to the home screen that is
        // read next.
        start.requireView().findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()

        val home = AppLauncher.shown(activity) as HomeFragment
        assertEquals(HomeViewModel::class.java, home.viewModel.javaClass)
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // assertSame requires one instance, so both fragments must draw the store from the same
        // scope.
        assertSame(tabs.preferenceDataStore, home.preferenceDataStore)

        // The view is built directly in the test, not inflated, yet it must still receive the same
        // display provider as the fragment.
        val thumbnail = CustomSmallImageView(home.requireContext())
        assertSame(home.displayProvider, thumbnail.displayProvider)
    }
}
