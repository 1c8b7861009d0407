package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import b3.j_2
import carousel.CarouselView
import com.bumptech.glide.Glide
import i3.g0_2
import i3.l_2
import k3.k_2
import r3.g_2
import app.util.dpToPx
import z2.b_2

class CustomShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), CarouselView {

    /**
     * Transforms run in the order given, l_2 first, then g0_2 with 4.dpToPx, so the value scales
     * with screen density rather than being a fixed pixel count.
     */
    override fun setUrl(url: String) {
        Glide.with(context)
            .load(url)
            .apply(g_2().j(j_2.a))
            .apply(g_2().m(b_2.PREFER_RGB_565))
            .apply(g_2().f0(ColorDrawable(Color.parseColor("#252831"))))
            .transform(l_2(), g0_2(4.dpToPx))
            .transition(k_2.m(100))
            .into(this)
    }

    override fun setClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

}
