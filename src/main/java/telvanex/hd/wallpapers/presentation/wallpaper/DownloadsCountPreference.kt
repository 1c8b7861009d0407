/*
 * Saves and reads a downloads count as an Int under one fixed preferences key, going through the
 * injected preferences store.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import store.AppPreferences as Preferences

class DownloadsCountPreference constructor(
    private val preferences: Preferences
) : DownloadsCountStore {

    override fun read(): Int = preferences.readInt(KEY)

    override fun save(data: Int) {
        preferences.saveInt(KEY, data)
    }

    companion object {
        private const val KEY = "DownloadsCountKey"
    }
}
