/*
 * Hosts the app's screens. ActivityRender draws the shared router's state into the container, and
 * the router holds that render only while the activity is resumed. MainViewModel supplies the
 * start destination that router.init receives and carries out navigation commands. Back handling
 * compares the router state before and after the top fragment handles back. The activity also asks
 * for a store review on request and reacts to the base class's in-app update callbacks.
 */
package telvanex.hd.wallpapers.presentation.main

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewManagerFactory
import navigation.ActivityRender
import navigation.back
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.databinding.ActivityMainBinding
import telvanex.hd.wallpapers.presentation.base.BaseFragment

/**
 * The activity that shows the app's screens through the router. Back goes first to the screen
 * on top, and pops it when the screen did not navigate itself.
 */
class MainActivity : HiltMainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()

    /**
     * The router is shared through App, and each activity instance attaches its own render to it.
     */
    private val router = App.router

    /**
     * Built in onCreate before super; it is lateinit, so reading it before then throws.
     */
    private lateinit var render: ActivityRender

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super, so the fragments it restores are followed too.
        render = ActivityRender(this, R.id.container, router)
        super.onCreate(savedInstanceState)
        // router.init receives the start destination that MainViewModel chose in its init.
        viewModel.observeStart(this) { router.init(it) }
        viewModel.observeNavigation(this)
        // Registered with this activity as owner, so the callback works only while the activity is
        // at least started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this) { onBack() }
        checkForUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Attached in onResume and removed in onPause, so navigation reaches this render only
        // while the activity is in front; the two calls must stay paired.
        router.setRender(render)
    }

    override fun onPause() {
        router.removeRender(render)
        super.onPause()
    }

    private fun onBack() {
        val before = router.state
        (render.topFragment() as? BaseFragment<*, *>)?.onBackPressed()
        // This is an identity check: if the fragment navigated, the router holds a new state
        // object and the extra back is skipped. If the top fragment is missing or not a
        // BaseFragment, nothing changes the state and router.back() runs.
        if (router.state === before) router.back()
    }

    /**
     * Launches the review flow only if the request succeeded; a failed request does nothing.
     */
    fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(this, request.result)
        }
    }

    override fun onUpdateError(exception: Exception) {
        Log.w(TAG, "Update check failed", exception)
    }

    override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo, isFlexible: Boolean) {
        // Starts the update flow for any update reported as available, whatever its kind.
        startUpdateFlow(appUpdateInfo)
    }

    override fun onDownloadProgress(state: InstallState?, bytesDownloaded: Long, bytesTotal: Long) {
        // Completes the update only when the install status is DOWNLOADED; a null state or any
        // other status keeps waiting.
        if (state?.installStatus() == InstallStatus.DOWNLOADED) completeUpdate()
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
