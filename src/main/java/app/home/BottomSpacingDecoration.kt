/*
 * Puts bottom spacing under RecyclerView rows of one given header view type, while other rows get
 * no offset.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
  private val padding: Int,
  private val headerViewType: Int,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    if (!isHeaderView(view, parent)) return

    outRect.bottom = padding
  }

  private fun isHeaderView(child: View, parent: RecyclerView): Boolean {
    // Relies on the layout manager being set, or the !! throws.
    val itemViewType = parent.layoutManager!!.getItemViewType(child)
    return itemViewType == headerViewType
  }
}
