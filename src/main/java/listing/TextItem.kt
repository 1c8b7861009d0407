/*
 * An adapter item for one line of text; it passes the text, icon and alignment to the row's view.
 */
package listing

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.base.ViewTypes

/**
 * A line of text with a drawable at its start (0 for none) and a View text alignment.
 */
class TextItem(
    private val text: String,
    private val icon: Int = R.drawable.ic_feature,
    private val alignment: Int = View.TEXT_ALIGNMENT_VIEW_START
) : AdapterItem {

    override fun getViewType(): Int = ViewTypes.TEXT_ICON.id()

    override fun getId(): String = text

    override fun getStableId(): String = text

    override fun attachViewHolders(vararg views: CarouselView) {
        // The icon goes through setHeight and the alignment through setTotal, so the row's view
        // reads them there.
        views[0].setText2(text)
        views[0].setHeight(icon)
        views[0].setTotal(alignment)
    }
}
