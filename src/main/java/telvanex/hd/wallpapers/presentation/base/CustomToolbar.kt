/*
 * Material toolbar used as a carousel view. Its text becomes the title with the first letter
 * title-cased, and the click listener is set on the navigation icon rather than the whole bar.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import carousel.CarouselView
import com.google.android.material.appbar.MaterialToolbar
import java.util.Locale

class CustomToolbar(context: Context, attrs: AttributeSet?) :
    MaterialToolbar(context, attrs),
    CarouselView {

    override fun setText2(text: CharSequence) {
        title = text.toString().capitalize()
    }

    override fun setClickListener(listener: OnClickListener) {
        setNavigationOnClickListener(listener)
    }

    /**
     * Same rule as in CustomTextView: "home" shows as "Home".
     */
    private fun String.capitalize() = replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}
