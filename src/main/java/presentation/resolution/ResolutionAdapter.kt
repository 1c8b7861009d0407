/*
 * Adapter using ResolutionViewHolderFactory, with UnknownViewHolderFactory as the fallback for
 * other view types.
 */
package presentation.resolution

import carousel.GenericAdapter
import carousel.ViewHolderFactory

class ResolutionAdapter : GenericAdapter.DefaultGenericAdapter(
    ResolutionViewHolderFactory(ViewHolderFactory.UnknownViewHolderFactory())
)
