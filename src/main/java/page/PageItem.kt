/*
 * The error row's stable id is fixed, while getId follows the exception's toString, so rows from
 * two different exceptions differ in getId but share a stable id.
 */
package page

import carousel.AdapterItem
import carousel.CarouselView

/**
 * An item of a wallpaper page.
 */
interface PageItem : AdapterItem {

    /**
     * The row shown in place of a page that failed to load.
     */
    class Error(private val e: Exception) : PageItem {

        override fun getViewType(): Int = 8

        override fun getStableId(): String = "error"

        override fun getId(): String = e.toString()

        override fun attachViewHolders(vararg views: CarouselView) {}
    }
}
