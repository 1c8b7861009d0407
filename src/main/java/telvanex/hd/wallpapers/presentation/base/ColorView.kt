/*
 * A text view for carousel items: it paints its background as a two-colour gradient built from
 * colour resources and sets its text from a character sequence or a string resource. It also takes
 * its text colour from a colour resource, and each CarouselView call maps to one TextView setter.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import carousel.CarouselView
import telvanex.hd.wallpapers.R

class ColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), CarouselView {

    override fun setDimensions(startColor: Int, endColor: Int) {
        // Both slots start as the start colour and slot 1 is then overwritten, so the array ends
        // as [start, end].
        val colors = IntArray(2) { ContextCompat.getColor(context, startColor) }
        (ResourcesCompat.getDrawable(resources, R.drawable.color_tag_background, null) as GradientDrawable)
            .let { shape->
                shape.mutate()
                colors[1] = ContextCompat.getColor(context, endColor)
                // The drawable was mutated just above, so setting colours here does not change
                // other views that load the same resource.
                shape.colors = colors
                background = shape
            }
    }

    override fun setText2(text: CharSequence) {
        setText(text)
    }

    override fun setPosition(position: Int) {
        // The Int goes to TextView.setText(Int), which treats it as a string resource id.
        setText(position)
    }

    /**
     * Keeps TextView's height, which android:height sets.
     */
    override fun setHeight(height: Int) = super<AppCompatTextView>.setHeight(height)

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    override fun setMargin(margin: Int) {
        setTextColor(ContextCompat.getColor(context, margin))
    }

}
