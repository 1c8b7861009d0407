/*
 * Builds the search grid adapter from nested view holder factories. The search and no-results
 * factories handle types 10 and 11 and pass other types to the factory they wrap. The nesting
 * order therefore decides which factory sees a view type first, and UnknownViewHolderFactory sits
 * innermost for types that none of the outer ones handle.
 */
package app.search

import app.ads.adapter.AdContainerViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ListFactoryBase
import app.list.ListViewModelProvider
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ErrorViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.ProgressViewHolderFactory

class SearchGalleryAdapter : GenericAdapter.DefaultGenericAdapter(
    ErrorViewHolderFactory(
        SearchViewHolderFactory(
            NoResultsViewHolderFactory(
                ListViewModelProvider(
                    ProgressViewHolderFactory(
                        AdContainerViewHolderFactory(
                            ListFactoryBase(ViewHolderFactory.UnknownViewHolderFactory())
                        )
                    )
                )
            )
        )
    )
)
