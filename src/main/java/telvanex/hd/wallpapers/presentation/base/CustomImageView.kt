/*
 * An image view for carousel items: it loads a picture by URL with a dark placeholder and a short
 * cross-fade. When attached, it stretches itself to full width and to the screen height taken from
 * the injected DisplayProvider.
 */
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class CustomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HiltCustomImageView(context, attrs, defStyleAttr), CarouselView {

    @Inject
    lateinit var displayProvider: DisplayProvider

    override fun setUrls(preview: String, original: String) {
        Glide.with(this)
            .load(preview)
            .apply(RequestOptions().placeholder(ColorDrawable(Color.parseColor("#222222"))))
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(this)
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after attach, once the parent has set layoutParams. For example, a screen height of
        // 2400 px makes the view 2400 px tall, whatever the layout declared.
        displayProvider.screenSize().y.also { screenHeight ->
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = screenHeight
            }
        }
    }

}
