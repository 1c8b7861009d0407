/*
 * An adapter item showing one header line, with the text as both its id and stable id.
 */
package listing

import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class HeaderItem(private val text: String) : AdapterItem {

    override fun getViewType(): Int = ViewTypes.textHeader()

    override fun getId(): String = text

    override fun getStableId(): String = text

    override fun attachViewHolders(vararg views: CarouselView) {
        // Only the first view is filled.
        views[0].setText2(text)
    }
}
