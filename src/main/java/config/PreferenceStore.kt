/*
 * Keeps the resolution in AppPreferences under one fixed key.
 */
package config

import core.Read
import core.Save
import store.AppPreferences

/**
 * The stored wallpaper resolution ("WxH"), empty while none was chosen.
 */
interface PreferenceStore : Read<String>, Save<String> {

    class Base(private val preferences: AppPreferences) : PreferenceStore {

        /**
         * Returns the default given here when nothing was ever saved under the key.
         */
        override fun read() = preferences.readString(KEY, "")

        override fun save(data: String) = preferences.saveString(KEY, data)

        private companion object {
            const val KEY = "resolution"
        }
    }
}
