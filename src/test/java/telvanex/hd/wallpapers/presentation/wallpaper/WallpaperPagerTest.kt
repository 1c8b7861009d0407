/*
 * Exercises the wallpaper pager end to end. Each test opens the app with AppLauncher, goes to tab
 * 2's grid and taps a wallpaper through openPager, then drives the pager's buttons, apply sheet,
 * info and details screens. setUp installs a synchronous test WorkManager, so enqueued workers run
 * when runEnqueuedWork releases them. setUp also grants the image read permission and points
 * external storage at the Pictures folder's parent. Results are read from Robolectric shadows:
 * WallpaperManager bitmaps, DownloadManager requests, started intents and the snackbar text.
 * NATIVE graphics decodes the PNGs into real pixels for the colour checks.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.util.Urls
import carousel.GenericAdapter
import page.WallpaperItem
import download.DownloadDialog
import feed.FeedFragment
import info.InfoFragment
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.StubServer
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.data.workers.WallpaperApplier
import telvanex.hd.wallpapers.presentation.main.MainActivity
import testing.AppLauncher
import wallpapers.gallery.SimilarFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperPagerTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Granted by default so downloads go straight through; the refusal test denies it again
        // before it opens the pager.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // As on a device, the shared Pictures folder lies in the external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath()
        )
        // FileProvider keeps the folders of the first test that used it in a static cache; each test has its own.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() = AppLauncher.stop()

    @Test
    fun opensOnTheTappedWallpaperAndLoadsTheNextPageAtTheEnd() {
        // index counts wallpapers only, so the id returned is that of the tapped wallpaper,
        // whatever ads sit before it in the grid.
        val (pager, id) = openPager(index = 5)
        assertEquals(id, current(pager).getId())

        val viewPager = pager.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // An ad page hides the buttons and the info action.
        viewPager.setCurrentItem(items(pager).indexOfFirst { it.getId() == "-1" }, false)
        AppLauncher.idle()
        val toolbar = pager.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Child 1 of the toolbar is expected to be its ActionMenuView, which holds the info
        // action. It must exist yet not be shown.
        assertTrue(toolbar.getChildAt(1) is ActionMenuView && !toolbar.getChildAt(1).isShown)
        assertFalse(pager.requireView().findViewById<View>(R.id.buttons_container).isShown)

        val before = items(pager).size
        // Moving to the last page makes the pager load its next page. The wait passes once the
        // items grow past the old count, and at least one new item must be a wallpaper.
        viewPager.setCurrentItem(before - 1, false)
        AppLauncher.idle { items(pager).size > before }
        assertTrue(items(pager).drop(before).any { it is WallpaperItem })
    }

    @Test
    fun favouriteGoesOnAndOff() {
        val (pager, _) = openPager(index = 0)
        val toggle = pager.requireView().findViewById<CompoundButton>(R.id.toggle_button)
        toggle.performClick()
        AppLauncher.idle()
        // Both the button and the current item's own checked state must change, so the toggle
        // reaches the item and not only the view.
        assertTrue(toggle.isChecked && current(pager).isChecked())
        toggle.performClick()
        AppLauncher.idle()
        assertFalse(toggle.isChecked || current(pager).isChecked())
    }

    @Test
    fun setsTheWallpaperOnHomeLockAndBoth() {
        val (pager, id) = openPager(index = 0)
        val manager = shadowOf(WallpaperManager.getInstance(app))
        // The stub server paints each wallpaper in one colour.
        val colour = URL("${Urls.getBaseUrl()}image/4x4/$id.png").openStream().use(BitmapFactory::decodeStream).getPixel(0, 0)
        // Each button is paired with the WallpaperManager flags it must set: home only, lock only,
        // or both.
        val cases = listOf(
            R.id.home_button to listOf(WallpaperManager.FLAG_SYSTEM),
            R.id.lock_button to listOf(WallpaperManager.FLAG_LOCK),
            R.id.both_button to listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK),
        )
        for ((button, flags) in cases) {
            // Clearing both wallpapers first keeps a bitmap left over from the previous case from
            // passing the check.
            WallpaperManager.getInstance(app).clear(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
            choose(pager, button)
            // The apply work waits on a network constraint and runs only after runEnqueuedWork
            // marks its constraints as met.
            runEnqueuedWork()
            AppLauncher.idle { snackbarText() == app.getString(R.string.wallpaper_applied) }
            for (flag in flags) {
                val bitmap = manager.getBitmap(flag)!!
                // The server fills each PNG with the wallpaper's single colour, so the centre
                // pixel must match whatever size the app asked for.
                assertEquals(colour, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
            }
        }
    }

    @Test
    fun downloadIsHandedToDownloadManagerAndItsEndOffersToOpenTheFile() {
        val (pager, wallpaper) = openPager(index = 0)
        choose(pager, R.id.download_button)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The request is handed to DownloadManager at once, with exactly one request queued.
        assertEquals(1, downloads.requestCount)
        AppLauncher.idle { snackbarText() == app.getString(R.string.downloading) }

        // Reads the id of the only queued download from a query cursor, and use closes the cursor
        // afterwards.
        val id = app.getSystemService(DownloadManager::class.java).query(DownloadManager.Query())
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = downloads.getRequest(id)
        assertTrue(shadowOf(request).uri.toString().contains("/image/"))
        // The file is named as the picture's link ends.
        assertEquals("$wallpaper.png", shadowOf(request).destination.lastPathSegment)
        // Nothing is downloaded in the shadow, so the request is marked as successful by hand.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        // The status is polled every half second.
        AppLauncher.idle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            snackbarText() == app.getString(R.string.image_downloaded)
        }
        // After one finished download, the count kept in the pager's preference store must read 1.
        assertEquals(1, DownloadsCountPreference(pager.preferenceDataStore).read())

        // The snackbar's action opens the file through a content URI with the PNG MIME type.
        activity.findViewById<View>(R.id.snackbar_action).performClick()
        val view = started(Intent.ACTION_VIEW)!!
        assertEquals("content" to "image/png", view.data!!.scheme to view.type)
    }

    @Test
    fun shareSendsTheFetchedImage() {
        val (pager, _) = openPager(index = 0)
        choose(pager, R.id.share_button)
        // Share fetches the image in a worker before the chooser starts, so the worker has to run
        // first.
        runEnqueuedWork()
        var chooser: Intent? = null
        // started drains the queue of started activities, so the chooser is kept in a variable on
        // the poll that finds it.
        AppLauncher.idle { started(Intent.ACTION_CHOOSER)?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The wrapped SEND intent must carry the image as its stream extra.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun aPictureTheServerDoesNotHaveIsNotHandedOnAsShared() {
        // No wallpaper has id 0, so the server answers 404.
        val request = WallpaperApplier.buildRequest("${StubServer.start()}image/4x4/0.png", 3)!!
        // The worker runs directly from TestListenableWorkerBuilder rather than through
        // WorkManager, so no constraints or scheduling are involved.
        val result = TestListenableWorkerBuilder.from(app, request).build().startWork().get()
        // AppLauncher never started this server, so its stop in tearDown would not shut it; it is
        // stopped here instead.
        StubServer.stop()
        // The server's 404 must end the work as a failure, not as success or a retry.
        assertEquals(ListenableWorker.Result.failure(), result)
    }

    @Test
    fun infoShowsTheRowsAndTagsAndItsLinksOpen() {
        val (pager, _) = openPager(index = 0)
        pager.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_info, 0)
        // rows and views are lambdas, so each poll looks up the info screen's current list afresh.
        val rows = { info()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        val views = { rows()?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty() }
        // A row with a tag_view attached means the info and its tags have been bound.
        AppLauncher.idle { views().any { it.findViewById<TextView>(R.id.tag_view) != null } }

        // single fails when no value row or more than one is clickable, so exactly one row must
        // act as a link.
        views().mapNotNull { it.findViewById<TextView>(R.id.value) }.single { it.hasOnClickListeners() }.let { link ->
            link.performClick()
            // The row shows the address capitalised.
            assertTrue(link.text.toString().equals(started(Intent.ACTION_VIEW)!!.dataString, ignoreCase = true))
        }
        val tags = views().firstNotNullOf { it.findViewById<TextView>(R.id.tag_view) }
        // The tags are ClickableSpans inside one TextView, and the first one is invoked directly
        // instead of through a touch.
        val tag = (tags.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first() }
        tag.onClick(tags)
        // A tapped tag must lead to a FeedFragment.
        AppLauncher.idle { AppLauncher.shown(activity) is FeedFragment }
    }

    @Test
    fun detailsOpenTheSimilarWallpapers() {
        val (pager, _) = openPager(index = 0)
        pager.requireView().findViewById<View>(R.id.details_button).performClick()
        // Details open a SimilarFragment, whose list must then receive at least one wallpaper.
        AppLauncher.idle { AppLauncher.shown(activity) is SimilarFragment }
        val similar = AppLauncher.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppLauncher.idle { (similar.adapter as GenericAdapter<*>).getTypedItems().any { it is WallpaperItem } }
    }

    @Test
    fun aRefusedStoragePermissionIsExplainedAndTheUserCanLeaveOrAsk() {
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        // With the permission denied and a rationale due, the download button must show the
        // explanation dialog instead of downloading.
        shadowOf(app).denyPermissions(permission)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val (pager, _) = openPager(index = 0)
        choose(pager, R.id.download_button)
        val refused = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.permission_title), shadowOf(refused).title)
        // The negative button closes the dialog without queuing a download request.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppLauncher.idle()
        assertFalse(refused.isShowing)
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)

        // A second try shows the dialog again. Its positive button asks for the permission, which
        // shows up as a started REQUEST_PERMISSIONS intent.
        choose(pager, R.id.download_button)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppLauncher.idle()
        assertNotNull(started("android.content.pm.action.REQUEST_PERMISSIONS"))
    }

    /**
     * index counts WallpaperItems only, and their adapter position is looked up separately because
     * the grid also holds other items. Scrolling there first makes the item's view holder exist so
     * it can be clicked. Returns the pager once its adapter has items, together with the tapped
     * wallpaper's id.
     */
    private fun openPager(index: Int): Pair<WallpaperFragment, String> {
        val main = AppLauncher.launch()
        activity = main.get()
        AppLauncher.shown(activity)!!.requireView().findViewById<View>(R.id.continue_button).performClick()
        AppLauncher.idle()
        activity.findViewById<ViewGroup>(R.id.tabs).getChildAt(2).performClick()
        val grid = { AppLauncher.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // as? keeps the poll from throwing while the tab's adapter is not set yet.
        val wallpapers = { (grid().adapter as? GenericAdapter<*>)?.getTypedItems().orEmpty().filterIsInstance<WallpaperItem>() }
        AppLauncher.idle { wallpapers().size > index }
        val items = wallpapers()
        val id = items[index].getId()
        val position = (grid().adapter as GenericAdapter<*>).getTypedItems().indexOf(items[index])
        grid().scrollToPosition(position)
        AppLauncher.idle { grid().findViewHolderForAdapterPosition(position) != null }
        grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppLauncher.idle { AppLauncher.shown(activity) is WallpaperFragment }
        val pager = AppLauncher.shown(activity) as WallpaperFragment
        AppLauncher.idle { items(pager).isNotEmpty() }
        return pager to id
    }

    private fun items(pager: WallpaperFragment) =
        (pager.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as GenericAdapter<*>).getTypedItems()

    /**
     * The item at the pager's current page.
     */
    private fun current(pager: WallpaperFragment) =
        items(pager)[pager.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem]

    /** Opens the apply sheet from the pager and picks [button]. */
    private fun choose(pager: WallpaperFragment, button: Int) {
        pager.requireView().findViewById<View>(R.id.apply_button).performClick()
        // The apply button opens a DownloadDialog, and choose waits until the dialog has a view
        // before clicking inside it.
        AppLauncher.idle { dialog() != null }
        dialog()!!.requireView().findViewById<View>(button).performClick()
        AppLauncher.idle()
    }

    /**
     * Searches the top-level fragments and their children, since either may host the dialog. A
     * dialog without a view is not counted.
     */
    private fun dialog() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DownloadDialog>().firstOrNull { it.view != null }

    private fun info() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<InfoFragment>().firstOrNull()

    /** The worker needs a network: tell the test scheduler it is there, then wait for the end. */
    private fun runEnqueuedWork() {
        val workManager = WorkManager.getInstance(app)
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // Only ENQUEUED work is released; work that is already running is left alone.
        workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach {
            driver.setAllConstraintsMet(it.id)
        }
        // Waits up to 15 seconds, longer than the default, until no work is enqueued or running.
        AppLauncher.idle(15_000) {
            workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isEmpty()
        }
    }

    /** The last activity the app started with [action], others (such as permission requests) skipped. */
    private fun started(action: String): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.action == action }

    /**
     * Gives null while no snackbar is shown.
     */
    private fun snackbarText() = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
