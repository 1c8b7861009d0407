/*
 * Drives the whole app under Robolectric to check the subscription screen. Each test calls toHome,
 * which launches MainActivity through AppLauncher, passes the first screen and waits for a resumed
 * HomeFragment. It then reaches SubscriptionFragment from the toolbar's premium action. The
 * screen's state is read by laying its RecyclerView out by hand and flattening it to TextViews.
 * Effects elsewhere are read by switching to tab 2's feed and opening a wallpaper pager from it.
 * toHome resets the activity field each time, and tearDown's AppLauncher.stop shuts the local
 * server so the next test's launch starts a fresh one.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.adapter.BannerAdItem
import app.home.HomeFragment
import billing.BillingClient
import carousel.GenericAdapter
import com.google.android.gms.ads.AdView
import page.WallpaperItem
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragment
import testing.AppLauncher

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    /**
     * Set only by toHome, and every helper reads the screen through it, so toHome must run before
     * any of them.
     */
    private lateinit var activity: MainActivity

    /**
     * The feature rows shown before any purchase. openFromHomeMenu waits for more rows than these,
     * so the plan rows must be laid out as well.
     */
    private val features = listOf(
        "Telvanex Pro", "100% no ads", "Unlimited wallpaper downloads", "Daily wallpapers update",
        "Full access to the wallpaper changer",
    )

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun opensFromTheHomeMenuAndFromSettingsWithItsTextsAndPlans() {
        toHome()
        openFromHomeMenu()
        // containsAll ignores order and extra rows, so this passes as long as the plans and the
        // management link are present beside the features.
        assertTrue(rows().containsAll(features + listOf("1 month · \$1.99", "1 year · \$9.99", "Manage subscription")))

        backToHome()
        // The screen at tab index 5 has a premium_row that opens the same subscription screen a
        // second way.
        tab(5).performClick()
        AppLauncher.idle()
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.premium_row).performClick()
        // This is a wait rather than an assert, because the fragment change and the binding of its
        // list finish on later turns of the looper.
        AppLauncher.idle { AppLauncher.shown(activity) is SubscriptionFragment && rows().containsAll(features) }
    }

    @Test
    fun aChosenPlanLeavesTheAppUnpaidWithAdsAndOpensItsManagementPage() {
        toHome()
        openFromHomeMenu()
        // No plan chosen yet: the link has no page to open.
        while (shadowOf(activity).nextStartedActivity != null) continue
        // The loop above drained every started activity, so a null afterwards means this click
        // started nothing.
        row("Manage subscription").performClick()
        AppLauncher.idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        // Choosing the monthly plan gives the management link a page, and the expected address
        // carries that plan's product id and the app's package.
        row("1 month · \$1.99").performClick()
        AppLauncher.idle()
        row("Manage subscription").performClick()
        AppLauncher.idle()
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=telvanex_pro_month&package=telvanex.hd.wallpapers",
            shadowOf(activity).nextStartedActivity.data.toString()
        )
        assertTrue(rows().containsAll(features))

        // The upgrade button opens the general subscriptions page. NEW_TASK is checked as a bit in
        // the mask, since other flags may be set too.
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.upgrade).performClick()
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/account/subscriptions", upgrade.data.toString())
        assertTrue(upgrade.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Choosing a plan is not paying: the premium action stays, the feed keeps banner items,
        // and the pager's ad container holds an AdView as its first child.
        backToHome()
        assertTrue(premiumItem().isVisible)
        assertTrue(feedItems().any { it is BannerAdItem })
        assertTrue(openPager().requireView().findViewById<ViewGroup>(R.id.ad_view_container).getChildAt(0) is AdView)
    }

    @Test
    fun thePurchaseShowsItsHeaderAndDateStopsTheAdsAndHidesPremium() {
        toHome()
        openFromHomeMenu()
        // Only the year, month, day, hour and minute are set; seconds and milliseconds keep the
        // current values, and only the day appears in the checked row.
        val time = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 14, 12, 0) }.timeInMillis
        BillingClient(RuntimeEnvironment.getApplication()).completePurchase("telvanex_pro_year", time)
        // Equality rather than containsAll also proves that every plan and feature row is gone
        // once the purchase is seen.
        AppLauncher.idle { rows() == listOf("You use Telvanex Pro", "Subscription purchased on 14.03.2026") }

        backToHome()
        // After the purchase the premium action is hidden, neither the feed nor the pager holds
        // banner items, and the ad container is empty.
        assertFalse(premiumItem().isVisible)
        assertFalse(feedItems().any { it is BannerAdItem })
        val pager = openPager()
        assertFalse(items(pager).any { it is BannerAdItem })
        assertEquals(0, pager.requireView().findViewById<ViewGroup>(R.id.ad_view_container).childCount)
    }

    private fun toHome() {
        activity = AppLauncher.launch().get()
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        // Waits until the shown fragment is a HomeFragment that is resumed, not merely present.
        AppLauncher.idle { (AppLauncher.shown(activity) as? HomeFragment)?.isResumed == true }
    }

    private fun backToHome() {
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle { (AppLauncher.shown(activity) as? HomeFragment)?.isResumed == true }
    }

    private fun openFromHomeMenu() {
        // performIdentifierAction runs the action's handler without any menu view having to be
        // laid out or opened.
        toolbar().menu.performIdentifierAction(R.id.action_premium, 0)
        AppLauncher.idle { AppLauncher.shown(activity) is SubscriptionFragment && rows().size > features.size }
    }

    /**
     * The toolbar is looked up in the shown fragment's view, so it belongs to whichever screen is
     * on top.
     */
    private fun toolbar() = AppLauncher.shown(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar)

    private fun premiumItem() = toolbar().menu.findItem(R.id.action_premium)

    private fun tab(index: Int) = activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(index)

    /** The texts of the subscription screen's rows, all laid out. */
    private fun rows(): List<String> = views(recycler()).filterIsInstance<TextView>().map { it.text.toString() }

    private fun row(text: String) = views(recycler()).filterIsInstance<TextView>().first { it.text.toString() == text }

    /**
     * Robolectric does not lay views out here on its own. The list is therefore measured and laid
     * out at 1000 by 4000 so its rows are bound. Rows that fall beyond that height would be
     * missing from rows().
     */
    private fun recycler(): RecyclerView {
        val list = AppLauncher.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list
    }

    /**
     * Depth-first flattening to leaf views. A ViewGroup itself never appears in the result, so
     * text inside nested row layouts is still found.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /**
     * Leaves tab 2 shown, which openPager relies on. The wait passes once the grid's adapter has
     * more than 12 items; a missing adapter counts as 0.
     */
    private fun feedItems(): List<Any> {
        tab(2).performClick()
        AppLauncher.idle { grid().adapter?.itemCount ?: 0 > 12 }
        return (grid().adapter as GenericAdapter<*>).getTypedItems()
    }

    private fun grid() = AppLauncher.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)

    private fun openPager(): WallpaperFragment {
        // indexOfFirst gives -1 when the feed has no WallpaperItem, and then the wait below times
        // out.
        val position = feedItems().indexOfFirst { it is WallpaperItem }
        AppLauncher.idle { grid().findViewHolderForAdapterPosition(position) != null }
        grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits for a WallpaperFragment whose pager already has items, so its ad container has
        // been filled.
        AppLauncher.idle { (AppLauncher.shown(activity) as? WallpaperFragment)?.let { items(it).isNotEmpty() } == true }
        return AppLauncher.shown(activity) as WallpaperFragment
    }

    private fun items(pager: Fragment) =
        (pager.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as GenericAdapter<*>).getTypedItems()
}
