package app.list

import carousel.AdapterItem
import carousel.ViewHolderFactory

/**
 * Passes every type on: the grids name it, but build nothing with it.
 */
class ListViewModelProvider(
    adContainerViewHolderFactory: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> by adContainerViewHolderFactory
