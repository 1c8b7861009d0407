package app.list

import carousel.AdapterItem
import carousel.ViewHolderFactory

/**
 * Passes every type on: the similar wallpapers' chain names it, but builds nothing with it.
 */
class ListViewModelFactory(viewModelProvider: ViewHolderFactory<AdapterItem>) : ViewHolderFactory<AdapterItem> by viewModelProvider
