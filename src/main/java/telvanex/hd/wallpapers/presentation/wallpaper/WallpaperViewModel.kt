/*
 * Backs the wallpaper pager. It exposes the mapped page of wallpapers and the start position as
 * LiveData, loads another page while the user swipes, and sends download, share and apply requests
 * to the work scheduler. Every read goes through interactor.current(): its first item is mapped
 * for the list and for download and share items, its second gives the position, and its third is
 * the page filter. Navigation leaves through navigationCommunication. Download actions and
 * favourite updates reach the screen only through observers registered with a lifecycle owner.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import carousel.AdapterItem
import com.google.firebase.analytics.FirebaseAnalytics
import core.CoroutineDispatchers
import domain.Mapper
import domain.WallpaperInteractor
import actions.WallpaperAction
import event.Event
import favorites.FavoriteStateSource
import navigation.NavigationCommand
import navigation.NavigationCommunication
import navigation.Screen
import page.PageViewModelMapper
import telvanex.hd.wallpapers.data.workers.DownloadWorker
import telvanex.hd.wallpapers.data.workers.WallpaperWorkScheduler
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import androidx.work.WorkInfo

class WallpaperViewModel(
    private val interactor: WallpaperInteractor,
    private val mapper: Mapper.Key<PageViewModelMapper>,
    private val update: FavoriteStateSource,
    private val downloadManager: WallpaperWorkScheduler,
    private val navigationCommunication: NavigationCommunication,
    private val downloadCommunication: DownloadCommunication,
    dispatchers: CoroutineDispatchers
): BaseViewModel(dispatchers) {

    private val wallpapersLiveData = MutableLiveData<PageViewModelMapper>()
    private val positionLiveData = MutableLiveData<Int>()
    /**
     * The last position that started a page load; -1 means none yet, so the first real position
     * always passes that check.
     */
    private var selectedPosition = -1


    private val downloadLiveData = MutableLiveData<Event<DownloadWorker.DownloadInfo>>()

    private val noOpCallback: () -> Unit = { noOp() }

    /**
     * The result replaces the whole list value, and setting value directly needs the callback to
     * run on the main thread. noOpCallback is the first callback, so whatever fetchPage reports
     * through it is ignored.
     */
    private fun loadData() {
        val filter = interactor.current().third
        filter.setPageSize(20)
        launchTask {
            interactor.fetchPage(filter, noOpCallback) { dataResult ->
                wallpapersLiveData.value = dataResult
            }
        }
    }

    private fun loadPosition() {
        val currentModel = interactor.current()
        // The mapped list is asked for the index of the item whose position key is the current
        // model's second value converted to Int.
        val position =
            (currentModel.first.map(mapper).map(PageViewModelMapper.Key.Position(currentModel.second.toInt()))).toInt()
        positionLiveData.value = position
    }

    fun onPageSelected(position: Int) {
        val filter = interactor.current().third
        filter.setPageSize(20)
        // A load starts only if more pages remain, the position differs from the one that last
        // started a load, and the interactor agrees for this page and position. Reselecting that
        // position loads nothing, even if the first load is still running.
        if (filter.hasNext && position != selectedPosition && interactor.shouldLoad(filter.page, position)) {
            selectedPosition = position
            loadData()
        }
    }

    fun observeDownloads(
        owner: LifecycleOwner,
        observer: Observer<Event<WallpaperAction>>
    ) {
        downloadCommunication.observe(owner, observer)
    }

    fun observeUpdates(owner: LifecycleOwner, observer: Observer<Boolean>) {
        update.observe(owner, observer)
    }

    fun navigate(screen: Screen) {
        navigationCommunication.post(NavigationCommand.ToScreen(screen))
    }

    /**
     * Drops the interactor's cache before the base class clears its own state.
     */
    override fun clear() {
        clearCache()
        super.clear()
    }

    fun cancelDownload(id: Long) {
        downloadManager.cancelWork(id)
    }

    fun cancelAllDownloads() {
        downloadManager.clearAll()
    }

    fun onItemClick(currentItem: AdapterItem) {
        currentItem.reset()
    }

    fun clearCache() {
        interactor.clear()
    }

    fun openTag(tag: String) {
        navigationCommunication.post(NavigationCommand.ToTag(tag))
    }

    /**
     * Each call enqueues a new download and posts the scheduler's first DownloadInfo in a new
     * Event.
     */
    fun startDownload(id: Int) {
        val item = interactor.current().first.map(Mapper.Key.Download(id))
        val initialData = downloadManager.enqueueDownload(item)
        downloadLiveData.value = Event(initialData)
    }

    /**
     * Sharing goes through the same download scheduler, as the worker's option 3, which fetches
     * the image and hands its path back without applying it.
     */
    fun startShare(id: Int): LiveData<WorkInfo> {
        val item = interactor.current().first.map(Mapper.Key.Share(id))
        return downloadManager.observeApply(item, 3)
    }

    fun loadWallpapers() {
        wallpapersLiveData.value = interactor.current().first.map(mapper)
    }

    fun getDownloadLiveData(): LiveData<Event<DownloadWorker.DownloadInfo>> {
        return downloadLiveData
    }

    fun getPositionLiveData(): MutableLiveData<Int> {
        return positionLiveData
    }

    fun getWallpapersLiveData(): MutableLiveData<PageViewModelMapper> {
        return wallpapersLiveData
    }

    /**
     * Resets the list before the position, so the position is computed from the same current model
     * the list was built from.
     */
    fun refresh() {
        loadWallpapers()
        loadPosition()
    }

    /**
     * Like startShare, except that it uses the download key and the caller's apply option.
     */
    fun getWorkInfo(applyOption: Int, id: Int): LiveData<WorkInfo> {
        val item = interactor.current().first.map(Mapper.Key.Download(id))
        return downloadManager.observeApply(item, applyOption)
    }

    private fun noOp() {}

    /**
     * Logs through the application instance with no parameters.
     */
    fun logEvent(name: String) {
        FirebaseAnalytics.getInstance(App.instance).logEvent(name, null)
    }

    /**
     * The favourite state has reached the toggle; each page's item keeps its own state, so
     * nothing else follows from it here.
     */
    fun onUpdatesObserved() = Unit
}
