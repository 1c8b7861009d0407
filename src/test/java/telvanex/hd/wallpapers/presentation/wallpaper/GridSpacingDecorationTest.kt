/*
 * Checks GridSpacingDecoration on a real RecyclerView with a three-column GridLayoutManager. The
 * grid is laid out at 300 by 1000 pixels so all seven 50-pixel items are attached as children.
 * Offsets come from calling getItemOffsets directly for each child, and only the left, right and
 * bottom sides are compared.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridSpacingDecorationTest {

    /**
     * Six thumbnails (type 6) in a three-column grid, then a full-width row of another type at
     * position 6: the thumbnails are spaced by their column, the other row is not.
     */
    @Test
    fun spacesTheThumbnailsAndNoOtherRow() {
        val context: Context = RuntimeEnvironment.getApplication()
        val types = listOf(6, 6, 6, 6, 6, 6, 14)
        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Type 6 items take one span and any other type all three, so position 6 fills a
                // row of its own.
                override fun getSpanSize(position: Int) = if (types[position] == 6) 1 else 3
            }
        }
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = types.size
            override fun getItemViewType(position: Int) = types[position]
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}
        }
        // The expected offsets below show 8 as the gap, and 6 matches the view type of the
        // thumbnails.
        val decoration = GridSpacingDecoration(8, 6)
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 1000)

        val offsets = (0 until grid.childCount).map { index ->
            Rect().also { decoration.getItemOffsets(it, grid.getChildAt(index), grid, RecyclerView.State()) }
                .let { listOf(it.left, it.right, it.bottom) }
        }
        // Column 0 gets 8 on its right and column 2 gets 8 on its left, while the middle column
        // gets nothing on either side. That makes each of the two gutters between three columns 8
        // wide, and every thumbnail gets 8 below it.
        val column0 = listOf(0, 8, 8)
        val column1 = listOf(0, 0, 8)
        val column2 = listOf(8, 0, 8)
        // The full-width item at position 6 gets no offset on any side.
        assertEquals(listOf(column0, column1, column2, column0, column1, column2, listOf(0, 0, 0)), offsets)
    }
}
