/*
 * Starts the app under Robolectric for the screen tests. launch makes sure the local server runs,
 * then builds SplashActivity, and follow turns the last app intent the splash started into a
 * MainActivity. idle pumps the main looper until a condition holds. shown reads the top of
 * App.router's chain to find the fragment on screen. serverStarted links launch with stop, so each
 * test must end with stop for the next one to start its own server.
 */
package testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import org.robolectric.RuntimeEnvironment
import fragment.ComponentFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.presentation.main.MainActivity
import telvanex.hd.wallpapers.presentation.main.SplashActivity

/**
 * Starts the app as the launcher does, against the stub server: SplashActivity, then the
 * activity it opens, run to its first screen. Shared by the tests of every screen.
 */
object AppLauncher {

    /**
     * Stays true across launches within one test, so the server and Glide are reset only on the
     * first launch.
     */
    private var serverStarted = false

    fun launch(): ActivityController<MainActivity> {
        if (!serverStarted) {
            StubServer.start()
            // Glide outlives a test in this JVM; a new process would start without it.
            Glide.tearDown()
        }
        serverStarted = true
        // setup takes the splash through create, start and resume before its started intents are
        // read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow(splash)
    }

    /**
     * Opens the activity that [previous] started last, then ends [previous] as the system
     * would after the new one is on screen.
     */
    fun follow(previous: ActivityController<out Activity>): ActivityController<MainActivity> {
        // Fails with a clear message when the splash started no activity of the app's own.
        val intent = checkNotNull(startedActivities().lastOrNull()) { "No activity of the app was started" }
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        previous.pause().stop().destroy()
        idle()
        return next
    }

    /**
     * Runs the main thread's queue until [done] holds, letting background work come back.
     */
    fun idle(timeoutMs: Long = 5_000, done: () -> Boolean = { true }) {
        // Uses a wall-clock deadline, and the body runs at least once, so a done that already
        // holds returns after a single idle.
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Sleeps between polls so that background threads, such as the server's and the
            // workers', have time to post their results.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("Timed out waiting for the app")
    }

    /**
     * The fragment on top of the router's chain: for the tabs, the selected tab's top fragment.
     */
    fun shown(activity: FragmentActivity): Fragment? {
        // The top entry's id is used as the fragment's tag in the activity's fragment manager.
        val top = App.router.state.chain.lastOrNull() ?: return null
        val fragment = activity.supportFragmentManager.findFragmentByTag(top.id)
        // A ComponentFragment hosts nested screens, so its topFragment is returned in its place.
        return (fragment as? ComponentFragment)?.topFragment() ?: fragment
    }

    /**
     * The app's own activities started since the last call (other apps' screens are skipped).
     */
    fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(application()).nextStartedActivity }
            .filter { it.component?.packageName == application().packageName }.toList()

    fun stop() {
        // Stops the server only if this object started it.
        if (serverStarted) StubServer.stop()
        serverStarted = false
    }

    private fun application(): Application = RuntimeEnvironment.getApplication()
}
