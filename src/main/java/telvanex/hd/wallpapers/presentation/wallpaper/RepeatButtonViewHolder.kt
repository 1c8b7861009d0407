/*
 * Holder for the repeat button layout whose bind ignores the item and always hides the button.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.view.View
import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.RepeatButtonBinding

internal class RepeatButtonViewHolder(private val binding: RepeatButtonBinding): GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        binding.repeatButton.visibility = View.GONE
    }
}
