package app.util

import android.content.res.Resources

/**
 * Density-independent pixels to pixels on the current display, rounded.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
