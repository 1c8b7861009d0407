/*
 * Drives the app under Robolectric on a fixed 360 by 640 dp xhdpi screen and records what a user
 * would see at two points. The first point is the first screen, once its resolution text has
 * filled in. The second is the main screen, once a list holds more than one row and its thumbnails
 * have drawn. Each record goes through show, which lets pending work run, renders the decor view
 * to a PNG and prints every visible, non-blank text. The recursive view walkers at the bottom feed
 * both show and the wait conditions. JUnit runs tearDown after every run, even a failed one, so
 * AppLauncher.stop is always called.
 */
package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telvanex.hd.wallpapers.R
import testing.AppLauncher

/**
 * The start command (see README), not a test: Robolectric plays the device. It starts the stub
 * server, launches the app's launcher activity, follows it to its first screen, prints the texts
 * shown and saves a screenshot; then it presses Continue, as a user would, and does the same for
 * the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun start() {
        val activity = AppLauncher.launch().get()
        val resolution = activity.findViewById<TextView>(R.id.resolution)
        // A non-empty resolution text is the sign that the first screen has finished filling
        // itself in, so the first screenshot is not taken too early.
        AppLauncher.idle { resolution.text.isNotEmpty() }
        show(activity.window.decorView, "start-1-first-screen")

        activity.findViewById<View>(R.id.continue_button).performClick()
        // The wait passes once any RecyclerView in the tree has more than one item, waiting up to
        // 10 s. A RecyclerView with no adapter counts as zero items, so a list that is not yet set
        // up keeps the wait going.
        AppLauncher.idle(timeoutMs = 10_000) {
            activity.window.decorView.recyclers().any { (it.adapter?.itemCount ?: 0) > 1 }
        }
        // Thumbnails come from the stub server through Glide; give them a moment to arrive.
        runCatching {
            // If this 5 s wait times out, runCatching catches the failure and only prints it. The
            // main-screen screenshot is then still taken with whatever has loaded.
            AppLauncher.idle(timeoutMs = 5_000) {
                // Each poll moves the main looper on by 50 ms, so posted loads and animations can
                // progress between checks instead of the condition being re-read against an
                // unchanged clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                activity.window.decorView.imagesLoaded()
            }
        }.onFailure { println("images: $it") }
        show(activity.window.decorView, "start-2-main-screen")
    }

    private fun show(root: View, name: String) {
        AppLauncher.idle()
        // The bitmap takes the root's laid-out size. createBitmap throws when the width or height
        // is zero, so the idle just above must have laid the window out first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawn twice: the first draw starts the images' cross-fades, which end 100 ms later.
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        root.draw(Canvas(bitmap))
        // The screenshots.dir system property picks the folder, with target/screenshots relative
        // to the working directory as the default. mkdirs creates the folder when it is missing,
        // and a file of the same name is overwritten.
        val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (screenshot: ${file.absolutePath})")
        root.texts().forEach { println(it) }
    }

    /**
     * Walks depth-first in child order. A subtree that is not shown is skipped whole, so screens
     * hidden under the visible one print nothing. Blank texts are dropped, and non-TextView leaves
     * yield nothing.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Loaded means at least one ImageView exists inside some RecyclerView and none still holds a
     * ColorDrawable. An empty list therefore never counts as loaded.
     */
    private fun View.imagesLoaded(): Boolean = recyclers().flatMap { it.images() }
        .let { images -> images.isNotEmpty() && images.all { it.drawable !is ColorDrawable } }

    private fun View.images(): List<ImageView> = when (this) {
        is ImageView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).images() }
        else -> emptyList()
    }

    /**
     * Collects every RecyclerView depth-first, including carousels nested inside another
     * RecyclerView's rows, which is why the checks above look through nested lists too.
     */
    private fun View.recyclers(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).recyclers() }
        else -> emptyList()
    }
}
