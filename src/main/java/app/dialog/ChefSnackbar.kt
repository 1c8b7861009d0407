/*
 * Shows a wallpaper state in a custom snackbar built on ChefSnackbarView. make finds a coordinator
 * or content parent from any view, inflates the content layout into it and builds the bar.
 * showState then sets the duration from the state, binds the state and shows the bar, returning
 * the bar for chaining.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.util.findCoordinatorOrContent
import com.google.android.material.snackbar.BaseTransientBottomBar
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperState
import telvanex.hd.wallpapers.views.ChefSnackbarView

class ChefSnackbar(
    parent: ViewGroup,
    private val content: ChefSnackbarView
) : BaseTransientBottomBar<ChefSnackbar>(parent, content, content) {

    /**
     * Clears the default snackbar background and padding so only the custom layout draws. It also
     * lets the content's own dismiss callback close the bar.
     */
    init {
        view.apply {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setPadding(0, 0, 0, 0)
        }
        content.onDismiss = { dismiss() }
    }

    fun showState(state: WallpaperState): ChefSnackbar {
        setDuration(state.getDuration())
        content.bind(state)
        show()
        return this
    }

    companion object {

        fun make(view: View): ChefSnackbar {
            val parent = view.findCoordinatorOrContent()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val content = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_snackbar_chef, parent, false) as ChefSnackbarView
            return ChefSnackbar(parent, content)
        }
    }
}
