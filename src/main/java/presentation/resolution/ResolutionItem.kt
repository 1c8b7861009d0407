package presentation.resolution

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView
import config.ChangeResolution

class ResolutionItem(
    private val text: String,
    private val value: String,
    private val isSelected: Boolean,
    private val changeResolution: ChangeResolution
) :
    AdapterItem {
    /**
     * Passes value, not the displayed text.
     */
    private fun onItemClick(view: View) {
        changeResolution.change(value)
    }

    // View type handled by ResolutionViewHolderFactory
    override fun getViewType(): Int = 16

    override fun getId(): String = text

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].setText2(text)
        views[0].setLoading(isSelected)
        views[0].setClickListener { onItemClick(it) }
    }

    /**
     * getId uses the label, while the stable id adds the selection flag, so it changes
     * when a row is selected or deselected.
     */
    override fun getStableId(): String = "$text$isSelected"
}
