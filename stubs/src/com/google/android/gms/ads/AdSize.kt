// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served here): a width and a
// height in dp, -1 as width meaning the full screen width.
package com.google.android.gms.ads

import android.content.Context
import android.util.TypedValue

class AdSize(private val width: Int, private val height: Int) {

    fun getWidthInPixels(context: Context): Int =
        if (width == FULL_WIDTH) context.resources.displayMetrics.widthPixels else toPixels(context, width)

    fun getHeightInPixels(context: Context): Int = toPixels(context, height)

    private fun toPixels(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

    companion object {
        const val FULL_WIDTH = -1
    }
}
