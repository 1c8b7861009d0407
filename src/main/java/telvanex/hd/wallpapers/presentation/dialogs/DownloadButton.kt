/*
 * Compound view that inflates its binding layout into itself and shows a wallpaper label and a
 * resolution label, set from XML attributes at construction or later through the two setters.
 */
package telvanex.hd.wallpapers.presentation.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import telvanex.hd.wallpapers.R.styleable as Attrs
import telvanex.hd.wallpapers.databinding.DownloadButtonBinding

class DownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is initialized before the init block runs, so the setters called there already find the
     * text views.
     */
    private val binding: DownloadButtonBinding = DownloadButtonBinding.inflate(
        LayoutInflater.from(context), this
    )
    init {
        attrs?.let {
            // The hasValue checks keep the non-null assertions from being reached for missing
            // attributes; absent ones leave the layout's own text, and recycle returns the
            // TypedArray once both are read.
            val array = context.obtainStyledAttributes(it,Attrs.DownloadButton)
            // styleable indices: 0 = resolution, 1 = wallpaper
            if (array.hasValue(1)){
                setWallpaper(array.getString(1)!!)
            }
            if (array.hasValue(0)){
                setResolution(array.getString(0)!!)
            }
            array.recycle()
        }
    }
    fun setResolution(resolution:String){
        binding.resolutionText.text = resolution
    }
    fun setWallpaper(wallpaper:String){
        binding.wallpaperText.text= wallpaper
    }
}
