/*
 * Builds the info list adapter; its factory chain tries info rows, then tag rows, then a fallback.
 */
package info

import carousel.GenericAdapter
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.CompositeViewHolderFactory

class InfoAdapter : GenericAdapter.Base(
    CompositeViewHolderFactory(
        InfoViewHolderFactory(
            TagViewHolderFactory(
                ViewHolderFactory.Unknown()
            )
        )
    )
)
