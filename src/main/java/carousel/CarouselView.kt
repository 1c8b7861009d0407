/*
 * Lists setters that a carousel item view may accept. Every member has an empty default body, so
 * an implementer overrides only the setters its layout needs, and calls to the rest do nothing.
 */
package carousel

import android.view.View
import ads.AdBanner
import telvanex.hd.wallpapers.presentation.subscribe.SubscribeItem

interface CarouselView {

    fun setHeight(height: Int) {}

    fun setMargin(margin: Int) {}

    fun setPlans(data: List<out SubscribeItem>) {}

    fun setText2(text: CharSequence) {}

    fun setTotal(total: Int) {}

    fun setPosition(position: Int) {}

    fun setUrl(url: String) {}

    fun setLoading(isLoading: Boolean) {}

    fun setColumn(column: Int) {}

    fun setClickListener(listener: View.OnClickListener) {}

    fun setUrls(preview: String, original: String) {}

    fun setDimensions(width: Int, height: Int) {}

    fun setProgress(progress: Float) {}

    /**
     * The adapter is star-projected, so an adapter of any item type can be passed.
     */
    fun <T : AdapterItem> setData(data: List<T>, carouselAdapter: GenericAdapter<*>) {}

    fun showBanner(banner: AdBanner) {}
}
