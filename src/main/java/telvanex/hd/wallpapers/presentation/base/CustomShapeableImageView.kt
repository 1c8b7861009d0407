/*
 * An image view for carousel items: it loads one URL with Glide, caches it, decodes it in a
 * compact format, crops it and rounds its corners, and shows a dark placeholder while the image
 * loads.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import carousel.CarouselView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.util.dpToPx
import com.bumptech.glide.load.DecodeFormat

class CustomShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), CarouselView {

    /**
     * Transforms run in the order given, the crop first, then the corners with 4.dpToPx(), so the value scales
     * with screen density rather than being a fixed pixel count.
     */
    override fun setUrl(url: String) {
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        // PREFER_RGB_565 uses two bytes per pixel instead of four when the image has no alpha. The
        // placeholder stays until the 100 ms cross-fade.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
            .apply(RequestOptions().placeholder(ColorDrawable(Color.parseColor("#252831"))))
            .transform(CenterCrop(), RoundedCorners(4.dpToPx()))
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(this)
    }

    /**
     * Routes the carousel's click listener to the standard View setter.
     */
    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

}
