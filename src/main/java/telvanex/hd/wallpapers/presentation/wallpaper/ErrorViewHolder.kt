/*
 * Full-size holder for an error layout whose message and retry button are always hidden.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.view.View
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.ErrorBinding

internal class ErrorViewHolder(
    private val binding: ErrorBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    /**
     * Stretches the item to fill the parent on both axes. This needs the layout params that
     * inflating against the parent supplies.
     */
    init {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }


    /**
     * Ignores the item and hides both views every time.
     */
    override fun bind(item: AdapterItem) {
        binding.errorMsg.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }
}
