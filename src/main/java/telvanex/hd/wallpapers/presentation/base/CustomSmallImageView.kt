/*
 * Carousel thumbnail image that loads a preview URL with Glide and sizes itself from the screen
 * when attached to a window.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import carousel.CarouselView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import app.di.DisplayProvider
import app.util.dpToPx
import javax.inject.Inject

@AndroidEntryPoint
class CustomSmallImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HiltCustomSmallImageView(context, attrs, defStyleAttr), CarouselView {

    @Inject
    lateinit var displayProvider: DisplayProvider

    override fun setUrls(preview: String, original: String) {
        // Loads the preview URL, center-crops it, then rounds its corners by dpToPx(4) pixels. It
        // shows a solid placeholder while loading and fades in over 100 ms.
        Glide.with(context)
            .load(preview)
            .apply(
                RequestOptions()
                    .placeholder(ColorDrawable(Color.parseColor("#222222")))
            )
            .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Height example: on a screen taller than 1920 px, a preview height of 1200 becomes 1200 /
        // 1.2 = 1000; on shorter screens 1200 is kept.
        val originalHeight = displayProvider.screenSize().y
        val height = displayProvider.previewSize().y
        // Tall screens get a shorter preview
        val newHeight = if (originalHeight > ORIGINAL_HEIGHT_THRESHOLD) {
            (height / HEIGHT_REDUCTION_DIVISOR).toInt()
        } else {
            height
        }
        // Width example: a 1080 px screen minus dpToPx(16), say 48, gives 1032. Then 1032 / 3.33 ≈
        // 309.9, which toInt truncates to 309.
        val width = (displayProvider.screenSize().x - dpToPx(
            DP_VALUE
        ))
        val newWidth = (width / SMALL_IMAGE_WIDTH_DIVISOR).toInt()
        // layoutParams is assigned by the parent, so it is present once the view is attached.
        layoutParams.width = newWidth
        layoutParams.height = newHeight
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    private companion object {
        const val HEIGHT_REDUCTION_DIVISOR = 1.2
        const val SMALL_IMAGE_WIDTH_DIVISOR = 3.33
        private const val ORIGINAL_HEIGHT_THRESHOLD = 1920
        private const val DP_VALUE = 16
    }
}
