/*
 * A MaterialButton used as a CarouselView: it keeps the height set by android:height and routes
 * the carousel's click listener to the standard setter.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.util.AttributeSet
import carousel.CarouselView
import com.google.android.material.button.MaterialButton

class CustomMaterialButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr), CarouselView {

    /**
     * Keeps TextView's height, which android:height sets.
     */
    override fun setHeight(height: Int) = super<MaterialButton>.setHeight(height)

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

}
