/*
 * Keeps the chosen resolution by passing reads and writes straight through to the PreferenceStore.
 */
package config

import core.Read
import core.Save

/**
 * The chosen resolution.
 */
interface CacheDataSource : Read<String>, Save<String> {

    fun isSelected(resolution: String): Boolean

    class Base(private val store: PreferenceStore) : CacheDataSource {

        override fun read() = store.read()

        override fun save(data: String) = store.save(data)

        /**
         * Reads the store again on each call, so it sees a save made just before.
         */
        override fun isSelected(resolution: String) = store.read() == resolution
    }
}
