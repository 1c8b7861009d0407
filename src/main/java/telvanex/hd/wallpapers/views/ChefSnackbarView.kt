/*
 * Renders one WallpaperState inside a Material snackbar: its message text, an optional icon that
 * acts as the action button, and a dismiss hook that the owning snackbar supplies.
 */
package telvanex.hd.wallpapers.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.snackbar.ContentViewCallback
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperState

/**
 * The content of ChefSnackbar: the state's message and its icon (none for 0). Tapping the icon
 * runs the state's action and, for a dismissable state, closes the bar.
 */
class ChefSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ContentViewCallback {

    /**
     * Read when the icon is tapped, not when bind runs, so the owner may set it after bind. The
     * empty default means a dismissable tap closes nothing.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Looked up on every access rather than cached, so these work only once a layout holding both
     * ids is inside this view.
     */
    private val text: TextView get() = findViewById(R.id.snackbar_text)
    private val icon: ImageView get() = findViewById(R.id.snackbar_action)

    fun bind(state: WallpaperState) {
        text.setText(state.getMessageRes())
        icon.isVisible = state.getIconRes() != 0
        if (state.getIconRes() != 0) icon.setImageResource(state.getIconRes())
        icon.setOnClickListener {
            state.onAction()
            if (state.isDismissable()) onDismiss()
        }
    }

    /**
     * Both overrides are empty, so the content never animates on its own while the bar slides in
     * or out.
     */
    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
