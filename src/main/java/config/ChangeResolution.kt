/*
 * Records a choice of resolution and raises a toggle event.
 */
package config

import presentation.resolution.ToggleEvents

/**
 * Stores a resolution the user chose and tells the resolution screen, once.
 */
interface ChangeResolution {

    fun change(resolution: String)

    class Base(
        private val cacheDataSource: CacheDataSource,
        private val events: ToggleEvents,
    ) : ChangeResolution {

        override fun change(resolution: String) {
            // Saves before signalling, so anything that reads the store in response to the event
            // finds the new resolution.
            cacheDataSource.save(resolution)
            events.onResult(true)
        }
    }
}
