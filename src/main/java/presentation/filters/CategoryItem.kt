/*
 * The first view gets the background picture and the tap handler, the second the name; a tap
 * builds a FilterModel from the id and name for NavigateFilter.
 */
package presentation.filters

import carousel.AdapterItem
import carousel.CarouselView
import entities.AttributesEntity
import navigation.NavigateFilter
import telvanex.hd.wallpapers.Filter

/**
 * A category card of the categories grid: its picture and name; a tap opens the category's
 * wallpaper list.
 */
class CategoryItem(
    private val id: Int,
    private val name: String,
    private val attr: AttributesEntity,
    private val background: String,
    private val navigateFilter: NavigateFilter
) : AdapterItem {

    override fun getViewType(): Int = 1

    /**
     * Joins id, name and background, so a renamed or repictured category counts as changed while
     * its stable id, the id alone, stays.
     */
    override fun getId(): String = "$id$name$background"

    override fun getStableId(): String = "$id"

    /**
     * Two cards share a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun attachViewHolders(vararg views: CarouselView) {
        views[0].setUrl(background)
        views[0].setClickListener { navigateFilter.navigate(Filter.FilterModel(id, name)) }
        views[1].setText2(name)
    }
}
