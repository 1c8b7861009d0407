/*
 * TextSpans calls onTagClick with the view and the tapped link's text.
 */
package spanclick

import android.view.View

/**
 * Told which linked text of a TextView was tapped.
 */
interface OnTextClickListener {
    fun onTagClick(v: View, text: String)
}
