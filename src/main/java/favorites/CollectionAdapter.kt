/*
 * Builds a list adapter from nested view holder factories, with CategoriesViewHolderFactory
 * outermost and UnknownViewHolderFactory innermost; GalleryViewHolderFactory handles the text-icon
 * type and defers the others inward.
 */
package favorites

import carousel.GenericAdapter
import carousel.ViewHolderFactory
import categories.CategoriesViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.BaseViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.DefaultViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ListFactoryBase

class CollectionAdapter : GenericAdapter.DefaultGenericAdapter(
    CategoriesViewHolderFactory(
        GalleryViewHolderFactory(
            ListFactoryBase(DefaultViewHolderFactory(BaseViewHolderFactory(ViewHolderFactory.UnknownViewHolderFactory())))
        )
    )
)
