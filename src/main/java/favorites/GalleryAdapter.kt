/*
 * Adapter whose view holders come from a factory chain: categories first, then gallery, then list,
 * default and base factories, ending at UnknownViewHolderFactory for anything left over.
 */
package favorites

import carousel.GenericAdapter
import carousel.ViewHolderFactory
import categories.CategoriesViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.BaseViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.DefaultViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ListFactoryBase

class GalleryAdapter : GenericAdapter.DefaultGenericAdapter(
    CategoriesViewHolderFactory(
        GalleryViewHolderFactory(
            ListFactoryBase(DefaultViewHolderFactory(BaseViewHolderFactory(ViewHolderFactory.UnknownViewHolderFactory())))
        )
    )
)
