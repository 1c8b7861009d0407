package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import carousel.CarouselView
import com.bumptech.glide.Glide
import app.di.DisplayProvider
import javax.inject.Inject
import k3.k_2
import r3.g_2

class CustomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseImageView(context, attrs, defStyleAttr), CarouselView {

    /**
     * Must be injected before the view is attached, or onAttachedToWindow throws on the
     * uninitialized property.
     */
    @Inject
    lateinit var displayProvider: DisplayProvider

    override fun setUrls(preview: String, original: String) {
        Glide.with(this)
            .load(preview)
            .apply(g_2().f0(ColorDrawable(Color.parseColor("#222222"))))
            .transition(k_2.m(100))
            .into(this)
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    /**
     * Each image takes the full width and the screen height, so one fills a screen. Needs
     * layoutParams to exist already at attach time, or this throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        displayProvider.screenSize.y.also { screenHeight ->
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = screenHeight
            }
        }
    }

}
