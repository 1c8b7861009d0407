/*
 * A chain link for view type 1: it inflates the category card and wraps it together with its image
 * and title views. Other types go on to the next factory.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.AdapterItem
import carousel.GenericViewHolder
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.databinding.ItemCategoryBinding
import telvanex.hd.wallpapers.presentation.base.ItemViewHolder

/**
 * Builds the category card (view type 1): its picture first, then its name, as the item fills them.
 * Every other type goes down the chain.
 */
class CategoriesViewHolderFactory(
    private val viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<AdapterItem> =
        if (viewType == 1) {
            val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The image view is passed before the title view.
            ItemViewHolder(binding.root, binding.categoryImage, binding.categoryTitle)
        } else {
            // A type this link does not build is answered by the next factory, which may forward
            // it again.
            viewHolderFactoryChain.createViewHolder(parent, viewType)
        }
}
