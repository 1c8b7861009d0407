/*
 * Holds an already formatted cache-size string and writes it into a CarouselView when bound.
 */
package telvanex.hd.wallpapers.presentation.settings

import carousel.CarouselView

interface CacheSizeBinder {
    fun bind(view: CarouselView)

    class CacheSizeBinding(private val cacheSize: String) : CacheSizeBinder {
        override fun bind(view: CarouselView) {
            view.setText2(cacheSize)
        }
    }
}
