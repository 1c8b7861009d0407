/*
 * Adapts a plain lambda to Android's ClickableSpan and ignores which view was tapped;
 * ClickableSpan's default link styling is kept.
 */
package spans

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable stretch of text that runs the listener when tapped.
 */
class ListenerSpan(private val listener: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) = listener()
}
