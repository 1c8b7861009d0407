/*
 * Text-icon adapter item holding two Int values; its id is the text value, its stable id is the
 * icon value, and binding writes both into the first view.
 */
package favorites

import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class TextIconItem(
    private val text: Int,
    private val icon: Int
) : AdapterItem {

    override fun getId() = "$text"
    override fun getViewType() = ViewTypes.TEXT_ICON.id()
    override fun getStableId() = "$icon"

    override fun attachViewHolders(vararg views: CarouselView) {
        // Only views[0] is used; calling with no views throws an index error.
        views[0].setPosition(text)
        views[0].setColumn(icon)
    }
}
