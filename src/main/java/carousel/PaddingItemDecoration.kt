/*
 * Insets items horizontally by position: the first item gets a 16 dp left inset, each item gets an
 * 8 dp right gap, and the last item gets a 16 dp right inset instead.
 */
package carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx

class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return

        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) return

        // With 3 items, position 0 gets left 16 dp and right 8 dp, and position 2 gets left 0 and
        // right 16 dp; a single item gets 16 dp on both sides.
        outRect.left = if (position == 0) dpToPx(16) else 0
        outRect.right = if (position == adapter.itemCount - 1) dpToPx(16) else dpToPx(8)
    }
}
