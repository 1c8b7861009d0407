/*
 * Describes an item that GenericAdapter can show: getViewType selects its view holder, getStableId
 * and getId feed DiffCallback, and most other hooks do nothing by default.
 */
package carousel

import android.view.View
import telvanex.hd.wallpapers.presentation.wallpaper.CustomFullImageView

interface AdapterItem {
    fun getViewType(): Int

    fun getStableId(): String

    fun getId(): String

    fun release() {}

    fun reset() {}

    fun setImages(vararg views: CustomFullImageView) {}

    fun attachViews(vararg views: View) {}

    fun bindAdapter(genericAdapter: GenericAdapter<*>, vararg views: CarouselView) {}

    fun isLoaded(): Boolean = false

    fun isChecked(): Boolean = false

    /**
     * Defaults to the full span count, so an item fills a whole grid row unless it overrides this.
     */
    fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    fun attachViewHolders(vararg views: CarouselView)
}
