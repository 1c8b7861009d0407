/*
 * A single query that answers whether this is the app's first launch.
 */
package telvanex.hd.wallpapers.presentation.main

interface FirstLaunchCheck {
    fun isFirstLaunch(): Boolean
}
