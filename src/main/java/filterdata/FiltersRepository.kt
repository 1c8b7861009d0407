/*
 * Supplies the colour presets in a fixed order. Each preset joins a label, the value sent as a
 * filter and three colour resources.
 */
package filterdata

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import telvanex.hd.wallpapers.R

/**
 * The colour presets of the categories screen. Each preset's value is the colour the server
 * filters wallpapers by; its resources give the chip's name and gradient.
 */
interface FiltersRepository {

    fun colors(): List<ColorPreset>

    /**
     * A plain class rather than a data class, so two presets with equal fields are not equal and
     * print no field values.
     */
    class ColorPreset(
        @StringRes val title: Int,
        val value: Int,
        @ColorRes val startColor: Int,
        @ColorRes val endColor: Int,
        @ColorRes val textColor: Int
    )

    class Presets : FiltersRepository {
        // Builds eight new presets on every call, in the listed order; the yellow and white
        // presets use the dark text colour and the others use the light one.
        override fun colors() = listOf(
            ColorPreset(R.string.color_red, 0xE53935, R.color.preset_red_start, R.color.preset_red_end, R.color.preset_text_light),
            ColorPreset(R.string.color_orange, 0xFB8C00, R.color.preset_orange_start, R.color.preset_orange_end, R.color.preset_text_light),
            ColorPreset(R.string.color_yellow, 0xFDD835, R.color.preset_yellow_start, R.color.preset_yellow_end, R.color.preset_text_dark),
            ColorPreset(R.string.color_green, 0x43A047, R.color.preset_green_start, R.color.preset_green_end, R.color.preset_text_light),
            ColorPreset(R.string.color_blue, 0x1E88E5, R.color.preset_blue_start, R.color.preset_blue_end, R.color.preset_text_light),
            ColorPreset(R.string.color_purple, 0x8E24AA, R.color.preset_purple_start, R.color.preset_purple_end, R.color.preset_text_light),
            ColorPreset(R.string.color_black, 0x000000, R.color.preset_black_start, R.color.preset_black_end, R.color.preset_text_light),
            ColorPreset(R.string.color_white, 0xFFFFFF, R.color.preset_white_start, R.color.preset_white_end, R.color.preset_text_dark),
        )
    }
}
