/*
 * Binds an item by handing it the wallpaper image view from the inflated layout, leaving what
 * appears there to the item.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import carousel.AdapterItem
import carousel.GenericViewHolder
import telvanex.hd.wallpapers.databinding.WallpaperItemBinding

class WallpaperViewHolder(
    private val binding: WallpaperItemBinding
) : GenericViewHolder<AdapterItem>(binding.root) {

    override fun bind(item: AdapterItem) {
        item.attachViewHolders(binding.wallpaperImage)
    }
}
