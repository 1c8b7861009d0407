/*
 * Builds a generic adapter whose view holders come from a nested chain of factories, each passed
 * into the next. ItemsFactory wraps a list view model factory and provider, which lead through an
 * ad container factory, AdapterFactory and ListFactoryBase, with UnknownViewHolderFactory
 * innermost. Each adapter instance creates its own chain.
 */
package wallpapers.gallery

import app.ads.adapter.AdContainerViewHolderFactory
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ListFactoryBase
import app.list.ListViewModelFactory
import app.list.ListViewModelProvider
import telvanex.hd.wallpapers.presentation.base.AdapterFactory
import telvanex.hd.wallpapers.presentation.base.ItemsFactory

class WallpaperGridAdapter : GenericAdapter.DefaultGenericAdapter(
    viewHolderFactoryChain = ItemsFactory(
        viewModelFactory = ListViewModelFactory(
            viewModelProvider = ListViewModelProvider(
                adContainerViewHolderFactory = AdContainerViewHolderFactory(
                    viewHolderFactoryChain = AdapterFactory(
                        listFactoryBase = ListFactoryBase(
                            viewHolderFactory = ViewHolderFactory.UnknownViewHolderFactory()
                        )
                    )
                )
            )
        )
    )
)
