package jh

import communication.ViewModelBaseImpl
import communication.Viewable
import telvanex.hd.wallpapers.presentation.settings.CacheSizeBinder

/**
 * The settings screen's cache size, shown again to a view that comes back.
 */
interface Communication : Viewable<CacheSizeBinder> {

    fun show(cacheSize: CacheSizeBinder)

    class Base : ViewModelBaseImpl<CacheSizeBinder>(), Communication {
        override fun show(cacheSize: CacheSizeBinder) = onResult(cacheSize)
    }
}
