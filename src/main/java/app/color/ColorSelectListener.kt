/*
 * Receives a chosen color as a (value, title) pair. The nested implementation wraps that pair in a
 * color filter and forwards an apply-filter destination through the app-wide router.
 */
package app.color

import navigation.forward
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.Destinations

interface ColorSelectListener {

    fun onColorSelected(item: Pair<Int, String>)

    class BusColorSelectListener : ColorSelectListener {

        private val bus = App.router

        override fun onColorSelected(item: Pair<Int, String>) = bus.forward(Destinations.ApplyFilter(Filter.Color(item.first, item.second)))
    }
}
