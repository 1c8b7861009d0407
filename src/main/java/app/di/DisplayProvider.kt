/*
 * Derives pixel sizes from a stored WxH resolution string, falling back to the display metrics,
 * and gives a banner size in dp.
 */
package app.di

import android.content.Context
import android.graphics.Point
import com.google.android.gms.ads.AdSize
import config.CacheDataSource

/**
 * Sizes in pixels: the screen (the chosen resolution, else the device's display), the grid
 * previews and the banner.
 */
class DisplayProvider(private val context: Context, private val cacheDataSource: CacheDataSource) {

    /**
     * 1080x1920 gives Point(1080, 1920); 720x leaves only one number, and any value without
     * exactly two numbers falls back to displaySize.
     */
    fun screenSize(): Point = cacheDataSource.read().split('x').mapNotNull { it.toIntOrNull() }
        .takeIf { it.size == 2 }?.let { Point(it[0], it[1]) } ?: displaySize()

    fun displaySize(): Point = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    /**
     * A third of the screen each way.
     */
    fun previewSize(): Point = screenSize().let { Point(it.x / 3, it.y / 3) }

    /**
     * A banner the width of the screen.
     */
    fun adSize(): AdSize = context.resources.displayMetrics.let {
        // AdSize takes dp: a width of 1080 px at density 2.75 is 392 dp after truncation.
        AdSize((it.widthPixels / it.density).toInt(), BANNER_HEIGHT)
    }

    private companion object {
        const val BANNER_HEIGHT = 50
    }
}
