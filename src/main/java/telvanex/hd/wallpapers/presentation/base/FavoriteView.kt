/*
 * Floating action button that, as a carousel view, shows the filled favorite icon while setLoading
 * is true and the not-favorite icon otherwise.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import carousel.CarouselView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import telvanex.hd.wallpapers.R

class FavoriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr), CarouselView {

    override fun setLoading(isLoading: Boolean) {
        setImageResource(if (isLoading) R.drawable.ic_favorite_filled else R.drawable.ic_not_favorite)
        // After the icon changes, the flag is also passed to the CarouselView implementation.
        super.setLoading(isLoading)
    }
}
