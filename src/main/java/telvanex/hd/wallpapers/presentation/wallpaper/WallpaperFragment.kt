/*
 * Shows wallpapers in a swipeable pager and lets the user open info, similar items, apply or share
 * the current wallpaper, and download it, reporting each job's progress through one shared
 * snackbar. The view model supplies the items, the pager position and download events. Button
 * clicks go back through the view model. Download actions first pass a storage-permission request,
 * then start work whose WorkInfo or DownloadManager status is mapped to snackbar states and to a
 * stored download counter. onCreate must build the permission provider and counter store, and
 * onViewCreated must create the snackbar, before any handler or onDestroyView uses them.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import page.WallpaperItem
import java.io.File
import javax.inject.Inject
import store.AppPreferences
import permission.Permission
import permission.PermissionRequest as PermissionProvider
import app.util.doOnApplyInsets
import app.util.dpToPx
import app.util.getMimeType
import app.util.getUriForFile
import ads.BannerAd
import carousel.AdapterItem
import activityscope.ActivityDependency as InterstitialAd
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.Screens
import telvanex.hd.wallpapers.data.workers.DownloadWorker
import telvanex.hd.wallpapers.databinding.FragmentWallpaperBinding
import telvanex.hd.wallpapers.presentation.base.Destinations
import app.dialog.ChefSnackbar
import actions.WallpaperAction

/**
 * The base class receives the view model and binding types, and the binding's inflate function
 * builds the view.
 */
class WallpaperFragment : HiltWallpaperFragment<WallpaperViewModel, FragmentWallpaperBinding>(
    FragmentWallpaperBinding::inflate
) {

    /**
     * Loaded in onCreate and shown only from onDestroyView, and only when no storage directory
     * name contains "Wallpaper".
     */
    @Inject
    internal lateinit var adInterstitial: InterstitialAd

    @Inject
    internal lateinit var adBanner: BannerAd

    override val viewModel: WallpaperViewModel by viewModels()

    @Inject
    internal lateinit var preferenceDataStore: AppPreferences

    /**
     * One adapter instance outlives view recreation; the pager, the page view model's map call and
     * the currentItem getter all share it.
     */
    private val adapter = WallpaperPagerAdapter()

    private lateinit var permissionProvider: PermissionProvider

    private lateinit var snackbar: ChefSnackbar

    /**
     * Recomputed on every read from the pager's position, so each click handler acts on the page
     * showing at click time, not at bind time.
     */
    private val currentItem: AdapterItem
        get() = adapter.getTypedItems()[binding.viewPager.currentItem]

    /**
     * Wraps the injected preferences, so it can only be built after injection, in onCreate.
     */
    private lateinit var downloadsStore: DownloadsCountStore

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created with this fragment so requestDownload can launch a permission flow later.
        permissionProvider = PermissionProvider.PermissionRequestImpl(this)
        downloadsStore = DownloadsCountPreference(preferenceDataStore)
        lifecycle.addObserver(adBanner)
        adInterstitial.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Placed in onDestroy rather than onDestroyView, so downloads keep running across view
        // recreation and stop only when the fragment itself is destroyed.
        viewModel.cancelAllDownloads()
    }

    override fun onBackPressed() {
        viewModel.clear()
    }

    override fun onDestroyView() {
        // The snackbar is created in onViewCreated, so it is dismissed here while its view still
        // exists.
        snackbar.dismiss()
        showInterstitial()
        super.onDestroyView()
    }

    private fun showInterstitial() {
        if (hasNoWallpaperDirectory()) {
            adInterstitial.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: while the fragment is started it uses its own status-bar colour and
        // translucent navigation, and onStop restores colorPrimaryDark and clears the flag.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_status_bar)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The local copy lets the callbacks below keep using this view's binding.
        val currentBinding = binding
        snackbar = ChefSnackbar.make(currentBinding.root)
        adBanner.adSize.let { adSize ->
            currentBinding.adViewContainer.run {
                layoutParams.apply {
                    // The container is widened to the ad width. Its height is the ad height plus 52dp
                    // converted to pixels, which adds 104px at density 2.0.
                    width = adSize.getWidthInPixels(requireContext())
                    height =
                        adSize.getHeightInPixels(requireContext()) + 52.dpToPx()
                }
            }
            // Attached only after the container is resized to fit the ad.
            adBanner.attach(currentBinding.adViewContainer)
        }
        viewModel.getWallpapersLiveData().observe(viewLifecycleOwner) { pageViewModel ->
            pageViewModel.map(adapter)
        }
        // getContentIfNotHandled makes each download event act once, even when a new view
        // re-observes the same live data.
        viewModel.getDownloadLiveData().observe(viewLifecycleOwner) { onEvent ->
            onEvent.getContentIfNotHandled()?.let { downloadInfo ->
                handleDownloadInfo(downloadInfo)
            }
        }
        viewModel.observeUpdates(viewLifecycleOwner) { isEnabled ->
            currentBinding.toggleButton.setChecked(
                isEnabled
            )
            viewModel.onUpdatesObserved()
        }
        viewModel.observeDownloads(viewLifecycleOwner) { onEvent ->
            onEvent.getContentIfNotHandled()?.let { action ->
                requestDownload(action)
            }
        }
        // Jumps to the view model's position without animation; the !! throws if null is posted.
        viewModel.getPositionLiveData().observe(viewLifecycleOwner) {
            Log.d("POSITION", it.toString())
            binding.viewPager.setCurrentItem(
                it!!, false
            )
        }
        // Top padding becomes the padding passed in by doOnApplyInsets plus the system-bar inset,
        // for example 8px + 63px = 71px.
        currentBinding.toolbar.doOnApplyInsets { view, insets, padding ->
            view.updatePadding(top = padding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }
        currentBinding.adViewContainer.doOnApplyInsets { view, insets, padding ->
            view.updatePadding(bottom = padding.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.clear()
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_info -> {
                    // Ids that do not parse as Int do nothing. Every menu item returns true, so
                    // each click counts as handled.
                    currentItem.getId().toIntOrNull()
                        ?.let { id ->
                            viewModel.navigateTo(Screens.Info(id))
                        }
                    true
                }

                else -> true
            }
        }
        binding.viewPager.apply {
            // Keeps three pages on each side of the visible one built.
            offscreenPageLimit = 3
            adapter = this@WallpaperFragment.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps button visibility and the toggle state in step with the newly selected
                // item, then reports the position to the view model.
                override fun onPageSelected(position: Int) {
                    this@WallpaperFragment.currentItem.let { item ->
                        updateViewVisibility(item.getId())
                        currentBinding.toggleButton.setChecked(item.isChecked())
                        viewModel.onPageSelected(position)
                    }
                }
            })
        }
        binding.applyButton.setOnClickListener {
            currentItem.getId().toIntOrNull()
                ?.let { id ->
                    viewModel.navigate(
                        Destinations.Screen(
                            Screens.Apply(
                                id,
                            )
                        )
                    )
                }
        }
        binding.toggleButton.setOnClickListener {
            currentItem.let(viewModel::onItemClick)
        }
        binding.detailsButton.setOnClickListener {
            // Only WallpaperItem has details to open; other AdapterItem types are ignored.
            currentItem.let {
                when (it) {
                    is WallpaperItem -> viewModel.navigateTo(Screens.Similar(it.details()))
                }
            }
        }
        viewModel.refresh()
    }

    private fun updateViewVisibility(id: String) {
        // The id "-1" hides the ad, the buttons and the toolbar's second child view. isInvisible
        // keeps their layout space, so the pager does not shift.
        val invalid = isInvalidId(id)
        binding.adViewContainer.isInvisible = invalid
        binding.buttonsContainer.isInvisible = invalid
        binding.toolbar[1].isInvisible = invalid
    }

    private fun isInvalidId(id: String) = id == "-1"

    /**
     * Only a granted permission continues to observeDownload; a denial ends the request here.
     */
    fun requestDownload(action: WallpaperAction) {
        viewModel.logEvent("Download")
        permissionProvider.with(Permission.StoragePermission)
            .rationale("Необходим доступ к хранилищу")
            .launch { granted ->
                if (granted) {
                    observeDownload(action)
                }
            }
    }

    private fun observeDownload(action: WallpaperAction) {
        currentItem.getId().toIntOrNull()?.let { id ->
            viewModel.cancelAllDownloads()
            currentItem.release()
            when (action) {
                is WallpaperAction.Home -> {
                    // Home, Lock and Both pass 0, 1 and 2 with the id to getWorkInfo. Download
                    // starts without observing WorkInfo here, while Share observes its own work.
                    viewModel.getWorkInfo(0, id)
                        .observe(viewLifecycleOwner) { workInfo -> handleWorkInfo(workInfo) }
                }

                is WallpaperAction.Lock -> {
                    viewModel.getWorkInfo(1, id)
                        .observe(viewLifecycleOwner) { workInfo -> handleWorkInfo(workInfo) }
                }

                is WallpaperAction.Both -> {
                    viewModel.getWorkInfo(2, id)
                        .observe(viewLifecycleOwner) { workInfo -> handleWorkInfo(workInfo) }
                }

                is WallpaperAction.Download -> {
                    viewModel.startDownload(id)
                }

                is WallpaperAction.Share -> {
                    viewModel.startShare(id).observe(viewLifecycleOwner) { workInfo -> handleWorkInfo(workInfo) }
                }
            }
        }
    }

    /**
     * none returns true for an empty directory list, so the interstitial also shows when storage
     * reports no directories.
     */
    private fun hasNoWallpaperDirectory(): Boolean =
        App.instance().storage().directories().none { directory ->
            directory.name().contains("Wallpaper")
        }

    /**
     * A null WorkInfo is ignored. On success, option 3 shares the file at download_path, and a
     * missing path becomes "". Any other option, including the -1 default, shows the applied
     * state. RUNNING, BLOCKED and CANCELLED leave the snackbar as it is.
     */
    private fun handleWorkInfo(workInfo: WorkInfo?) {
        workInfo?.apply {
            when {
                state == WorkInfo.State.SUCCEEDED -> {
                    when (outputData.getInt(
                        "apply_option_key", -1
                    )) {
                        3 -> onPathSelected(
                            outputData.getString(
                                "download_path",
                            ).orEmpty()
                        )

                        else -> {
                            showAppliedSnackbar()
                        }
                    }
                }

                state == WorkInfo.State.FAILED -> {
                    showErrorSnackbar()
                }

                state == WorkInfo.State.ENQUEUED -> {
                    showApplyingSnackbar(0)
                }
            }
        }
    }

    /**
     * The snackbar's action dismisses it and cancels all downloads.
     */
    private fun showApplyingSnackbar(applyOption: Int) = snackbar.showState(
        WallpaperApplicationState {
            dismissSnackbar()
        }
    )

    /**
     * Shared by the applying and paused snackbars and by the image viewer, so each of them also
     * cancels all downloads.
     */
    private fun dismissSnackbar() {
        snackbar.dismiss()
        viewModel.cancelAllDownloads()
    }

    private fun showErrorSnackbar() {
        snackbar.showState(WallpaperApplyErrorState())
        viewModel.cancelAllDownloads()
    }

    /**
     * Counts the apply as a download before cancelling the finished job.
     */
    private fun showAppliedSnackbar() {
        snackbar.showState(WallpaperAppliedState())
        incrementDownloadCount()
        viewModel.cancelAllDownloads()
    }

    private fun showPausedSnackbar() {
        snackbar.showState(
            DownloadPausedItem {
                dismissSnackbar()
            }
        )
    }

    /**
     * LimitReached shows an error and Completed shows the result at once. Enqueued shows the
     * queued state, then follows this download's DownloadManager status for the rest of the view's
     * life.
     */
    private fun handleDownloadInfo(
        downloadInfo: DownloadWorker.DownloadInfo,
    ) {
        val path = downloadInfo.path
        val id = downloadInfo.id
        when (downloadInfo) {
            is DownloadWorker.DownloadInfo.LimitReached -> {
                showLimitSnackbar(id)
            }

            is DownloadWorker.DownloadInfo.Enqueued -> {
                showQueuedSnackbar(id)
                DownloadStatusLiveData(requireContext(), id)
                    .observe(
                        viewLifecycleOwner
                    ) { download ->
                        when (download.status) {
                            DownloadManager.STATUS_PENDING -> {
                                showWaitingSnackbar(id)
                            }

                            DownloadManager.STATUS_PAUSED -> {
                                showPausedSnackbar()
                            }

                            DownloadManager.STATUS_SUCCESSFUL -> {
                                showDownloadResult(downloadInfo, path)
                            }

                            DownloadManager.STATUS_FAILED -> {
                                showLimitSnackbar(id)
                            }

                            // STATUS_GONE comes from DownloadStatusLiveData, not from
                            // DownloadManager, and is reported as a cancelled download.
                            DownloadStatusLiveData.STATUS_GONE -> {
                                showCanceledSnackbar()
                            }

                            else -> {
                                // Statuses not matched above, such as running, keep showing the
                                // queued state with its cancel action.
                                showQueuedSnackbar(id)
                            }
                        }
                    }
            }

            is DownloadWorker.DownloadInfo.Completed -> {
                showDownloadResult(downloadInfo, path)
            }
        }
    }

    private fun showCanceledSnackbar() {
        snackbar.showState(DownloadCanceledItem())
    }

    /**
     * alreadyDownloaded picks the message; both cases open the same file.
     */
    private fun showDownloadResult(downloadInfo: DownloadWorker.DownloadInfo, path: String) {
        showDownloadedSnackbar(
            downloadId = downloadInfo.id,
            path = path,
            message = if (downloadInfo.alreadyDownloaded) {
                R.string.image_already_downloaded
            } else {
                R.string.image_downloaded
            },
        )
    }

    private fun showDownloadedSnackbar(
        downloadId: Long,
        path: String,
        @StringRes message: Int,
    ) {
        // getUriForFile may return null, and then a plain file Uri is used. Any exception is
        // logged, and the snackbar and counter update are skipped.
        try {
            val file = File(path)
            val contentUri = file.getUriForFile(requireContext())
                ?: Uri.fromFile(file)
            snackbar.showState(
                ActionItem(
                    title = message,
                    onClick = {
                        launchImageViewer(contentUri, file)
                    },
                )
            )
            // Runs each time a successful result reaches this method, after the snackbar is shown.
            incrementDownloadCount()
        } catch (ex: Exception) {
            Log.d("ERROR", ex.message.orEmpty())
        }
    }

    private fun launchImageViewer(uri: Uri?, file: File) {
        try {
            if (uri != null) {
                startActivity(
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        setDataAndType(
                            uri, file.getMimeType("image/*")
                        )
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                )
            }
        } catch (ex: Exception) {
        }
        dismissSnackbar()
    }

    /**
     * Read-then-save increment, for example 4 becomes 5.
     */
    private fun incrementDownloadCount() {
        downloadsStore.save(
            downloadsStore.read() + 1
        )
    }

    /**
     * Cancelling here stops only this download id, unlike dismissSnackbar, which cancels all.
     */
    private fun showQueuedSnackbar(downloadId: Long) {
        snackbar.showState(
            DownloadingItem {
                viewModel.cancelDownload(downloadId)
            }
        )
    }

    private fun showWaitingSnackbar(downloadId: Long) {
        snackbar.showState(
            DownloadWaitingState {
                viewModel.cancelDownload(downloadId)
            }
        )
    }

    private fun showLimitSnackbar(downloadId: Long) {
        snackbar.showState(
            DownloadErrorItem()
        )
    }

    /**
     * Reached from handleWorkInfo when the success output carries option 3.
     */
    override fun onPathSelected(path: String) {
        dismissSnackbar()
        shareImage(path)
    }

    companion object {
        fun newInstance() = WallpaperFragment()
    }
}
