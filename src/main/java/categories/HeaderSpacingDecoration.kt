/*
 * Adds fixed vertical spacing around header rows by checking each row's view type through the
 * layout manager.
 */
package categories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx

class HeaderSpacingDecoration(private val sidePaddingPixels: Int, private val headerViewType: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only views of the header type get vertical spacing
        if (!isHeader(view, parent)) return

        with(outRect) {
            // Header rows get 12dp above and below. Other rows keep their offsets untouched.
            top = dpToPx(12)
            bottom = dpToPx(12)
        }
    }

    private fun isHeader(view: View, parent: RecyclerView): Boolean {
        // Throws if the RecyclerView has no layout manager when offsets are measured.
        val lm = parent.layoutManager!!
        return lm.getItemViewType(view) == headerViewType
    }
}
