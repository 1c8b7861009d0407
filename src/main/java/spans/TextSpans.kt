/*
 * Builds a TextView's text in steps and then marks given substrings as clickable. Each setter only
 * stores a value, so they may be called in any order, but build must come last. Each non-empty
 * link goes to setClickableSpan, and its tap passes the view and that link's text to the listener.
 */
package spans

import android.widget.TextView
import app.util.setClickableSpan
import spanclick.OnTextClickListener

/**
 * Text with clickable stretches.
 */
object TextSpans {

    /**
     * Collects the text, the view it goes into, the stretches to link and the listener; build
     * sets the text and makes each link's first occurrence clickable.
     */
    class TextSpanBuilder {
        private val text = StringBuilder()
        private var view: TextView? = null
        private var links: List<String> = emptyList()
        private var listener: OnTextClickListener? = null

        fun append(value: CharSequence) = apply { text.append(value) }

        fun into(view: TextView) = apply { this.view = view }

        fun setLinks(links: List<String>) = apply { this.links = links }

        fun setOnTextClickListener(listener: OnTextClickListener) = apply { this.listener = listener }

        fun build() {
            // Without a view build does nothing at all, not even setting the text.
            val view = view ?: return
            view.text = text.toString()
            // Empty links are dropped. The listener field is read at tap time, so a listener set
            // after build is still used, and a null listener makes taps do nothing.
            links.filter { it.isNotEmpty() }.forEach { link ->
                view.setClickableSpan(link) { listener?.onTagClick(view, link) }
            }
        }
    }
}
