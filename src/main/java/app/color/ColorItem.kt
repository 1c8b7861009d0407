/*
 * Builds a carousel entry for one color filter option. Its view type routes creation to the color
 * view holder, binding pushes the title and colors into the CarouselView, and a click hands the
 * value and title to the supplied ColorSelectListener.
 */
package app.color

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView

class ColorItem(
    private val id: Int,
    private val title: String,
    color: Int,
    textColor: Int,
    startColor: Int,
    endColor: Int,
    value: Int,
    private val navigateColor: ColorSelectListener
) : AdapterItem {

    private val color: Int = color
    private val textColor: Int = textColor
    private val startColor: Int = startColor
    private val endColor: Int = endColor
    private val value: Int = value

    /**
     * The stable id is the title, so two items with the same title share one stable id, while
     * getId returns the numeric id.
     */
    override fun getStableId(): String
        = title

    override fun getViewType(): Int = 5

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].apply {
            setText2(title)
            setDimensions(startColor, endColor)
            setMargin(textColor)
            setClickListener(this@ColorItem::notifySelected)
        }
    }

    private fun notifySelected(view: View?) = navigateColor.onColorSelected(Pair(value, title))

    override fun getId(): String {
        return id.toString()
    }
}
