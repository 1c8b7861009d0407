/*
 * Adds horizontal and bottom spacing only to items whose view type equals headerViewType, and
 * swaps the side spacing by the parity of the position.
 */
package carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val padding: Int, private val headerViewType: Int) :
    RecyclerView.ItemDecoration() {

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
            val position = parent.getChildAdapterPosition(view)

            // Skips views that have no adapter position, such as views being removed.
            if (position == RecyclerView.NO_POSITION) return

            // Even positions get a quarter of the padding on the left and the full padding on the
            // right, and odd positions the reverse; with padding 16, position 2 gets left 4, right
            // 16 and bottom 8.
            if (position % 2 == 0) {
                outRect.left = padding / 4
                outRect.right = padding
            } else {
                outRect.left = padding
                outRect.right = padding / 4
            }

            outRect.bottom = padding / 2
        }
    }
}
