/*
 * Progress item with view type PROGRESS (14), a fixed id and nothing to bind.
 */
package telvanex.hd.wallpapers.presentation.base

import carousel.AdapterItem
import carousel.CarouselView

/**
 * The progress row a list shows while its first page loads.
 */
class SearchingState : AdapterItem {

    override fun getViewType(): Int = ViewTypes.PROGRESS.viewType

    /**
     * The id is constant, so two progress rows in one list would share it.
     */
    override fun getStableId(): String = "progress"

    override fun getId(): String = "progress"

    override fun attachViewHolders(vararg views: CarouselView) {}
}
