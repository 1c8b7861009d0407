/*
 * Adds spacing only to grid items whose view type equals the given header type; every other item
 * returns early with no offsets set. Matching items get bottom padding, and those in span 0 or
 * span 2 also get padding on their inner side: left is 0 and right is padding in span 0, the
 * reverse in span 2.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val padding: Int, private val headerViewType: Int) : RecyclerView.ItemDecoration() {

    private fun isHeader(child: View, parent: RecyclerView): Boolean {
        return parent.layoutManager!!.getItemViewType(child) == headerViewType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isHeader(view, parent)) {
            return
        }

        // The cast assumes a GridLayoutManager; items in any other span, such as 1, keep only the
        // bottom padding.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

        outRect.bottom = padding

        when {
            layoutParams.spanIndex == 0 -> {
                outRect.left = 0
                outRect.right = padding
            }
            layoutParams.spanIndex == 2 -> {
                outRect.left = padding
                outRect.right = 0
            }
        }
    }
}
