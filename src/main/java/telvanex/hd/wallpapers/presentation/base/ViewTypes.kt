/*
 * Numbers for view types used by several lists; id() and textHeader() only return viewType.
 */
package telvanex.hd.wallpapers.presentation.base

/**
 * View types shared by several lists. The others are numbers in their items and factories.
 */
enum class ViewTypes(val viewType: Int) {
    TEXT_HEADER(0),
    TEXT_ICON(2),
    Ad(3),
    /**
     * 14 is the type that SearchingState reports and ProgressViewHolderFactory matches.
     */
    PROGRESS(14);

    fun id() = viewType

    companion object {
        fun textHeader() = TEXT_HEADER.viewType
    }
}
