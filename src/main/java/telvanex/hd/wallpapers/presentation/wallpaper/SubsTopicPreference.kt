/*
 * Saves and reads one Boolean flag under a fixed preferences key, passing false as the fallback
 * argument when reading.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import store.AppPreferences as Preferences

class SubsTopicPreference constructor(
    private val preferences: Preferences
) : SubsTopicStore {

    override fun read(): Boolean = preferences.readBoolean(KEY, false)

    override fun save(data: Boolean) {
        preferences.saveBoolean(KEY, data)
    }

    companion object {
        private const val KEY = "SubsTopicKey"
    }
}
