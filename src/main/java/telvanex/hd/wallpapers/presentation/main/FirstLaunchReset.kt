/*
 * A single command that ends the first-launch state, as onboarding does when the user continues.
 */
package telvanex.hd.wallpapers.presentation.main

interface FirstLaunchReset {
    fun clearFirstLaunch()
}
