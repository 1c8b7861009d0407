package telvanex.hd.wallpapers.presentation.base

import androidx.recyclerview.widget.RecyclerView

/**
 * One pool of recycled holders shared by the carousels of a screen.
 */
class SharedViewPool : RecyclerView.RecycledViewPool()
