/*
 * Reports and clears the first-launch flag by reading the given LaunchStore or saving false to it.
 */
package telvanex.hd.wallpapers.presentation.main

interface FirstLaunchGate : FirstLaunchCheck, FirstLaunchReset {

    class FirstLaunchGateImpl(
        private val launch: LaunchStore,
    ) : FirstLaunchGate {

        override fun isFirstLaunch(): Boolean = launch.read()
        override fun clearFirstLaunch() = launch.save(false)
    }
}
