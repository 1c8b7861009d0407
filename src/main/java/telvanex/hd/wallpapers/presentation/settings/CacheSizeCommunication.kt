/*
 * Keeps the settings screen's latest cache size for its observers; show only forwards to onResult,
 * which comes from ViewModelBaseImpl.
 */
package telvanex.hd.wallpapers.presentation.settings

import communication.ViewModelBaseImpl
import communication.Viewable

/**
 * The settings screen's cache size, shown again to a view that comes back.
 */
interface CacheSizeCommunication : Viewable<CacheSizeBinder> {

    fun show(cacheSize: CacheSizeBinder)

    class Base : ViewModelBaseImpl<CacheSizeBinder>(), CacheSizeCommunication {
        override fun show(cacheSize: CacheSizeBinder) = onResult(cacheSize)
    }
}
