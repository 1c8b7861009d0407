/*
 * Stores the first-launch flag as one boolean preference under a fixed key.
 */
package telvanex.hd.wallpapers.presentation.main

import store.AppPreferences as Preferences

class FirstLaunchStore(
    private val preferences: Preferences,
) : LaunchStore {

    /**
     * Defaults to true, so a fresh install with no stored value counts as a first launch.
     */
    override fun read() = preferences.getBoolean(
        key = FIRST_LAUNCH_KEY,
        default = true
    )

    override fun save(isFirstLaunch: Boolean) {
        preferences.putBoolean(
            key = FIRST_LAUNCH_KEY,
            value = isFirstLaunch
        )
    }

    companion object {
        private const val FIRST_LAUNCH_KEY = "FirstLaunchKey"
    }
}
