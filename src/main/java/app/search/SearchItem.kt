/*
 * Adapter item for the search header. It reports the fixed id "search" and view type 10, which
 * SearchViewHolderFactory turns into the view_search layout. attachViewHolders does nothing, and
 * the other overrides defer to the AdapterItem defaults.
 */
package app.search

import android.view.View
import carousel.AdapterItem
import carousel.CarouselView
import carousel.GenericAdapter
import telvanex.hd.wallpapers.presentation.wallpaper.CustomFullImageView

class SearchItem : AdapterItem {

    /**
     * getId and getStableId both return this value, so every instance reports the same identity to
     * the adapter.
     */
    private val id: String = "search"

    override fun getId(): String = id

    override fun setImages(vararg views: CustomFullImageView) {
        super.setImages(*views)
    }

    override fun getViewType(): Int {
        // Must match the case in SearchViewHolderFactory, or the item falls through to the rest of
        // the factory chain.
        return 10
    }

    override fun getStableId(): String {
        return id
    }

    override fun attachViewHolders(vararg views: CarouselView) {
    }

    override fun attachViews(vararg views: View) {
        super.attachViews(*views)
    }

    override fun release() {
        super.release()
    }

    override fun isLoaded(): Boolean {
        return super.isLoaded()
    }

    override fun reset() {
        super.reset()
    }

    override fun bindAdapter(adapter: GenericAdapter<*>, vararg views: CarouselView) {
        super.bindAdapter(adapter, *views)
    }

    override fun getSpanSize(maxSize: Int, position: Int): Int {
        return super.getSpanSize(maxSize, position)
    }
}
