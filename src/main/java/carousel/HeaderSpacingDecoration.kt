/*
 * Gives items of type headerViewType fixed side and bottom insets, and gives every other item no
 * offsets.
 */
package carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx

class HeaderSpacingDecoration(
    private val sidePaddingPixels: Int,
    private val headerViewType: Int
) : RecyclerView.ItemDecoration() {
    private fun isHeader(child: View, parent: RecyclerView): Boolean {
        // Requires a layout manager; if none is set, the !! throws.
        return parent.layoutManager!!.getItemViewType(child) == headerViewType
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (!isHeader(view, parent)) {
            return
        } else {
            // The insets are fixed dp values, converted with dpToPx each time the offsets are
            // computed.
            outRect.left = dpToPx(16)
            outRect.right = dpToPx(16)
            outRect.bottom = dpToPx(8)
        }
    }
}
