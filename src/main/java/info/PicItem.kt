/*
 * Describes one title and value row in the info list; its id serves as both list ids, and its type
 * 9 routes it to InfoViewHolderFactory.
 */
package info

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView

class PicItem(
    private val id: Int,
    private val title: String,
    private val value: String,
    private val navigateTag: InfoNavigator
) : AdapterItem {

    override fun getId(): String {
        return "$id"
    }

    override fun getStableId(): String {
        return "$id"
    }

    override fun getViewType(): Int {
        return 9
    }

    override fun attachViewHolders(vararg views: CarouselView) {
        // Assumes at least two views with the title first, as InfoItemViewHolder passes them.
        views[0].setText2(title)
        views[1].setText2(value)
        // Only the row with id 2 opens its value as a link
        if (id == 2) views[1].setClickListener(::onNavigateClick)
    }

    private fun onNavigateClick(view: View) {
        navigateTag.openUrl(value)
    }
}
