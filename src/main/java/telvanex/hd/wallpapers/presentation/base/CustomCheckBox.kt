/*
 * A check box for carousel items: it capitalises the first letter of its text, uses a float as its
 * text size and shows a boolean as its checked state.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import carousel.CarouselView
import java.util.Locale

class CustomCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs), CarouselView {

    override fun setText2(text: CharSequence) {
        setText(
            text.toString().run {
                // With the default locale, "wallpaper" becomes "Wallpaper". An empty string is set
                // as it is, and a first letter that is already upper case is kept.
                if (isNotEmpty()) {
                    StringBuilder().apply {
                        append(if (this@run[0].isLowerCase()) this@run[0].titlecase(Locale.getDefault()) else this@run[0].toString())
                        append(this@run.substring(1))
                    }.toString()
                } else this
            }
        )
    }

    override fun setProgress(progress: Float) {
        // TextView.setTextSize(Float) reads the value in sp.
        setTextSize(progress)
    }

    /**
     * Keeps TextView's height, which android:height sets.
     */
    override fun setHeight(height: Int) = super<AppCompatCheckBox>.setHeight(height)

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    override fun setLoading(loading: Boolean) {
        setChecked(loading)
    }

}
