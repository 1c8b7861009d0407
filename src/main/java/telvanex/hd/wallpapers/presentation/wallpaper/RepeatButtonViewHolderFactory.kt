/*
 * One link in a chain of view holder factories.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.RepeatButtonBinding

internal class RepeatButtonViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return when (viewType) {
            // View type 12 inflates the repeat button layout unattached and wraps it in a
            // RepeatButtonViewHolder. Every other type is forwarded to the next factory in the
            // chain.
            12 -> {
                val binding = RepeatButtonBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RepeatButtonViewHolder(binding)
            }
            else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
