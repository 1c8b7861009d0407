/*
 * Creates a wallpaper view holder for view type 6 and passes every other view type to the wrapped
 * factory, making it one link in a chain of factories.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.WallpaperItemBinding

class WallpaperViewHolderFactory constructor(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> {
        return if (viewType == 6) {
            // The view is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself.
            WallpaperViewHolder(WallpaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
    }
}
