package app.color

import ra.p_2
import vh.navigate
import telvanex.hd.wallpapers.App
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.presentation.base.Destinations

interface ColorSelectListener {

    fun onColorSelected(item: p_2<Int, String>)

    class BusColorSelectListener : ColorSelectListener {

        private val bus = App.router

        // Sends the selection to the app-wide router as a color filter; nothing is kept here.
        override fun onColorSelected(item: p_2<Int, String>) = bus.navigate(Destinations.ApplyFilter(Filter.Color(item.c(), item.d())))
    }
}
