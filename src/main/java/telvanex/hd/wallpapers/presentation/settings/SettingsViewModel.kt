/*
 * Measures the cache size off the main thread and hands it to the view as a CacheSizeBinder
 * through the shared communication. The size is measured and formatted on IO and wrapped in the
 * localized cache_size string, then published from Main; views subscribe through observeCacheSize.
 * Nothing is measured until refresh or clearCache is called.
 */
package telvanex.hd.wallpapers.presentation.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.storage.CacheStore
import app.di.ResourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.CoroutineDispatchers
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.base.BaseViewModel

class SettingsViewModel(
    private val resourceProvider: ResourceProvider,
    private val cacheStore: CacheStore,
    private val communication: CacheSizeCommunication,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {
    private fun reloadCacheSize() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheSizeText = cacheStore.formatSize(cacheStore.computeCacheSize())
            val cacheSizeBinder = CacheSizeBinder.CacheSizeBinding(
                cacheSize = resourceProvider.getString(
                    R.string.cache_size,
                    cacheSizeText
                )
            )

            // The binder is built on IO, but the communication is handed it only after switching
            // to the main thread.
            withContext(Dispatchers.Main) {
                communication.show(cacheSizeBinder)
            }
        }
    }

    fun observeCacheSize(owner: LifecycleOwner, observer: Observer<CacheSizeBinder>) {
        communication.observe(owner, observer)
    }

    fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            cacheStore.clearCache()
            // This runs in the same coroutine after clearCache returns, so the size is measured
            // only once the clear has finished.
            reloadCacheSize()
        }
    }

    fun refresh() {
        reloadCacheSize()
    }
}
