/*
 * Carries a device name and a screen-resolution string and writes each into its own CarouselView
 * when bound.
 */
package telvanex.hd.wallpapers.presentation.start

import carousel.CarouselView

interface DeviceInfoBinder {
    fun bind(nameContainer: CarouselView, resolutionContainer: CarouselView)

    class DeviceInfoBinding(
        private val deviceName: String,
        private val screenResolution: String,
    ) : DeviceInfoBinder {
        // Argument order matters here: the name goes to the first view and the resolution to the
        // second.
        override fun bind(nameContainer: CarouselView, resolutionContainer: CarouselView) {
            nameContainer.setText2(deviceName)
            resolutionContainer.setText2(screenResolution)
        }
    }
}
