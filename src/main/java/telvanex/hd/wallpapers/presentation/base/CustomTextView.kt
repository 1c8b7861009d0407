/*
 * Text view that takes carousel text through the CarouselView interface and shows it with its
 * first letter title-cased. The other interface setters map onto compound drawables, text
 * alignment, a string resource and text size.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import carousel.CarouselView
import java.util.Locale

class CustomTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs),
    CarouselView {

    override fun setText2(text: CharSequence) {
        setText(text.toString().capitalize())
    }

    override fun setHeight(height: Int) {
        setCompoundDrawablesWithIntrinsicBounds(height, 0, 0, 0)
    }

    override fun setTotal(total: Int) {
        textAlignment = total
    }

    override fun setPosition(progress: Int) {
        setText(progress)
    }

    override fun setColumn(column: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, column, 0, 0)
    }

    override fun setProgress(progress: Float) {
        setTextSize(progress)
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    /**
     * Title-cases only a lowercase first character, using the default locale. For example,
     * "wallpapers" becomes "Wallpapers", while "Nature" and "4k" stay unchanged, and an empty
     * string stays empty.
     */
    private fun String.capitalize() = replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}
