/*
 * One link in a chain of view holder factories.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ErrorBinding

internal class ErrorViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return when (viewType) {
            // View type 8 inflates the error layout without attaching it and wraps it in
            // ErrorViewHolder. Any other type goes to the next factory, so the order of the chain
            // decides which factory handles a given type.
            8 -> {
                val binding = ErrorBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ErrorViewHolder(binding)
            }
            else -> viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
