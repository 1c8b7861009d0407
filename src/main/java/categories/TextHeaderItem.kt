/*
 * Describes one section header row: its label, its size preset and the ids used to tell rows
 * apart.
 */
package categories

import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.presentation.base.ViewTypes

class TextHeaderItem(
    private val text: String,
    private val headerViewType: HeaderSize = HeaderSize.SmallHeaderSize()
) : AdapterItem {

    override fun getViewType(): Int = ViewTypes.textHeader()

    override fun getId(): String = text

    /**
     * Both ids are the label text, so two headers with the same text count as the same item.
     */
    override fun getStableId(): String = text

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].setText2(text)
        // Passes the size preset's value to the view, for example 22 for the default small header.
        views[0].setProgress(headerViewType.getHeight())
    }
}
