/*
 * Builds the categories list adapter from a chain of view holder factories. Each factory creates
 * the view types it handles and passes the rest inward, ending at the factory for unknown types.
 */
package categories

import androidx.recyclerview.widget.RecyclerView
import carousel.AdapterItem
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.BaseViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.CustomRecyclerView

/**
 * The order sets priority: headers first, then the base, categories and carousel factories. Only
 * the carousel factory gets the shared carousel adapter and view pool.
 */
class ColorSectionAdapter(
    colorAdapter: CustomRecyclerView.PreviewCarouselAdapter,
    viewPool: RecyclerView.RecycledViewPool
) : GenericAdapter.DefaultGenericAdapter(
    HeaderViewHolderFactory(
        BaseViewHolderFactory(
            CategoriesViewHolderFactory(
                CarouselViewHolderFactory(
                    colorAdapter,
                    viewPool,
                    ViewHolderFactory.UnknownViewHolderFactory<AdapterItem>()
                )
            )
        )
    )
)
