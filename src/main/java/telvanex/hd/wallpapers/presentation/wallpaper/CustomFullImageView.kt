package telvanex.hd.wallpapers.presentation.wallpaper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import carousel.CarouselView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class CustomFullImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): HiltCustomFullImageView(context, attrs, defStyleAttr), CarouselView {

    /**
     * Loads the original center-cropped, with the preview as a center-cropped thumbnail request so
     * the low-resolution image can show first. A solid colour placeholder shows until either image
     * is ready, and the result fades in over 100 ms. DiskCacheStrategy.ALL keeps both the fetched
     * and the transformed original on disk. The request is bound to this view, so a later call
     * replaces it.
     */
    override fun setUrls(preview: String, original: String) {
        Glide.with(this)
            .load(original)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(Glide.with(context).load(preview).centerCrop())
            .apply(
                RequestOptions().placeholder(
                    ColorDrawable(
                        Color.parseColor("#222222")
                    )
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(this)
    }
}
