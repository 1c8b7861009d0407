/*
 * View helpers for window insets, finding a host ancestor, dp conversion, clickable text and radio
 * checks that skip the listener. doOnApplyInsets captures the view's padding once and relies on
 * requestInsetsWhenAttached, so the inset callback fires even for views that are not yet attached.
 */
package app.util

import android.content.res.Resources
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import spans.ListenerSpan

fun View.doOnApplyInsets(block: (v: View, insets: WindowInsetsCompat, initialPadding: Rect) -> WindowInsetsCompat) {
    // Padding is captured before any insets arrive, so each callback gets the original values
    // rather than padding that an earlier callback added.
    val initialPadding = getInitialPadding()
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    requestInsetsWhenAttached()
}

fun View.findCoordinatorOrContent(): ViewGroup? {
    var frameLayout: ViewGroup? = null
    var view: View? = this
    // Walks up the parents and returns the first CoordinatorLayout or the window's content
    // FrameLayout, whichever comes first.
    while (view != null) {
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            // Any other FrameLayout is only remembered, and each later one overwrites it, so the
            // outermost one wins.
            if (view.id == android.R.id.content) {
                return view
            } else {
                // Our best option till now. Maybe we'll find something better
                frameLayout = view
            }
        }

        val parent: ViewParent? = view.parent
        view = if (parent is View) parent else null
    }

    // This is reached only when the top of the hierarchy is hit, giving the outermost non-content
    // FrameLayout or null.
    return frameLayout
}

val Int.dp
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun TextView.setClickableSpan(clickableText: String, listener: () -> Unit) {
    val spannableText: CharSequence = text
    val strText = spannableText.toString()
    val span = ListenerSpan(listener)

    // Only the first occurrence of clickableText becomes clickable.
    val start = strText.indexOf(clickableText)
    val end = start + clickableText.length

    if (start == -1) return

    // Text that is already Spannable gets the span in place. Otherwise a SpannableString copy is
    // made and set back as the text.
    if (spannableText is Spannable) {
        spannableText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        val s = SpannableString.valueOf(spannableText)
        s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = s
    }

    val m = movementMethod
    // Spans receive clicks only under LinkMovementMethod, so it is set unless one is already
    // present.
    if (m !is LinkMovementMethod) {
        setMovementMethod(LinkMovementMethod.getInstance())
    }
}

private fun View.getInitialPadding(): Rect {
    return Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.requestInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener removes itself, so insets are requested only on the first attach.
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }
}

fun RadioGroup.checkWithoutListener(id: Int, listener: RadioGroup.OnCheckedChangeListener) {
    // Clearing the listener keeps check from firing it. Whatever listener was set before is
    // replaced by the one passed in.
    setOnCheckedChangeListener(null)
    check(id)
    //Restore the listener
    setOnCheckedChangeListener(listener)
}
