/*
 * Shared helpers for the screen tests. start passes the start screen and returns the controller
 * that the other helpers take. tab, tap and apply click real views and then idle the looper. Since
 * Robolectric gives a list no size, layout forces a 1080 by 1920 pass before any child or view
 * holder is read. waitFor and settle advance the paused main looper in 100 ms steps while
 * background threads finish.
 */
package app.home

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import carousel.AdapterItem
import carousel.GenericAdapter
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.StartFragment
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity
import testing.AppLauncher

/**
 * Drives the screens of the tabs in the running app, against the stub server.
 */
object ScreenDriver {

    fun start(): ActivityController<MainActivity> {
        val main = AppLauncher.launch()
        (AppLauncher.shown(main.get()) as StartFragment).requireView()
            .findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()
        return main
    }

    fun tab(main: ActivityController<MainActivity>, index: Int): Fragment {
        // The index counts children of the tabs view, so it follows the order in which those views
        // sit in the layout.
        main.get().findViewById<ViewGroup>(R.id.tabs).getChildAt(index).performClick()
        AppLauncher.idle()
        return shown(main)
    }

    /**
     * The !! throws when no fragment is shown.
     */
    fun shown(main: ActivityController<MainActivity>): Fragment = AppLauncher.shown(main.get())!!

    /**
     * Lets time pass (debounces, delays) and background work come back until [done] holds.
     */
    fun waitFor(done: () -> Boolean) {
        // A ten-second wall-clock limit; once it passes, check throws IllegalStateException with
        // this message.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for the screen" }
            // Moves the main looper's clock forward 100 ms so delayed and debounced work runs. The
            // sleep then gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Lets a second pass, so that anything the screen was going to do has been done.
     */
    fun settle() = repeat(10) {
        // Always runs ten rounds, about 1000 ms of looper time. Unlike waitFor it has no
        // condition, so it suits checking that nothing more arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * The ids of the wallpapers the stub server answers for a gallery query, all in one page.
     */
    fun served(query: String): List<String> =
        JsonParser.parseString(URL(System.getProperty("telvanex.baseUrl") + "gallery?amount=100&" + query).readText())
            .asJsonArray.map { it.asJsonObject["id"].asString }

    fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.recycler_view)

    fun layout(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * The cast fails for a list whose adapter is not a GenericAdapter.
     */
    fun items(list: RecyclerView): List<AdapterItem> = (list.adapter as GenericAdapter<*>).getTypedItems()

    /**
     * The ids of the wallpapers a list shows, in order.
     */
    fun wallpapers(list: RecyclerView): List<String> = items(list).filter { it.getViewType() == 6 }.map { it.getId() }

    /**
     * Scrolls to the last row, as the user reaching the end does.
     */
    fun scrollToEnd(list: RecyclerView) {
        layout(list)
        // The second layout pass binds the rows at the new position, just as a real scroll would.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        layout(list)
    }

    /**
     * Opens wallpaper [id] of [list] in the pager and picks [button] on its apply sheet, which it returns.
     */
    fun apply(main: ActivityController<MainActivity>, list: RecyclerView, id: String, button: Int): Dialog {
        tap(list, id)
        val pager = shown(main).requireView()
        waitFor { pager.findViewById<View>(R.id.apply_button).isShown }
        pager.findViewById<View>(R.id.apply_button).performClick()
        AppLauncher.idle()
        // The sheet is taken to be the latest dialog Robolectric recorded. The button is clicked
        // and the looper idled before the dialog is returned.
        return ShadowDialog.getLatestDialog().also { it.findViewById<View>(button).performClick(); AppLauncher.idle() }
    }

    fun tap(list: RecyclerView, id: String) {
        // Yields -1 when no wallpaper has this id, and the !! further down then throws.
        val position = items(list).indexOfFirst { it.getViewType() == 6 && it.getId() == id }
        layout(list)
        // The first layout sizes the list, and the layout after the scroll binds the holder, so
        // findViewHolderForAdapterPosition can find it.
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppLauncher.idle()
    }
}
