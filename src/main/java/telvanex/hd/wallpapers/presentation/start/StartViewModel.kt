/*
 * Backs the onboarding screen. A task started at creation asks the interactor for the device name
 * and posts it with the formatted screen size. onContinue works synchronously in three steps: it
 * saves a default resolution, clears the first-launch flag and moves the router to home.
 */
package telvanex.hd.wallpapers.presentation.start

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.di.DisplayProvider
import config.CacheDataSource
import core.CoroutineDispatchers
import navigation.newStack
import startdata.StartInteractor
import telvanex.hd.wallpapers.presentation.base.BaseViewModel
import telvanex.hd.wallpapers.presentation.base.Destinations
import telvanex.hd.wallpapers.presentation.main.FirstLaunchGate

/**
 * The onboarding: shows the device's name and screen resolution; continuing keeps that
 * resolution as the chosen one (unless one was chosen), ends the first launch and opens the tabs.
 */
class StartViewModel(
    private val firstLaunchGate: FirstLaunchGate,
    private val cacheDataSource: CacheDataSource,
    private val displayProvider: DisplayProvider,
    private val interactor: StartInteractor,
    private val communication: StartOption,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {

    init {
        launchTask {
            // The device name and the resolution are read inside the task, so the view receives
            // nothing until both are ready.
            communication.onResult(DeviceInfoBinder.DeviceInfoBinding(interactor.deviceName(), resolution()))
        }
    }

    fun observeDeviceInfo(owner: LifecycleOwner, observer: Observer<DeviceInfoBinder>) {
        communication.observe(owner, observer)
    }

    fun onContinue() {
        // An empty value means nothing was stored yet, so a resolution the user already chose is
        // never overwritten here.
        if (cacheDataSource.read().isEmpty()) cacheDataSource.save(resolution())
        // The flag is cleared before navigating, so the next start destination is no longer the
        // onboarding.
        firstLaunchGate.clearFirstLaunch()
        router.newStack(Destinations.homeDestination())
    }

    /**
     * Reads the display on every call and formats x, then y: a size of 1080 by 2400 gives
     * "1080x2400".
     */
    private fun resolution() = displayProvider.screenSize().let { "${it.x}x${it.y}" }
}
