package pages

import carousel.AdapterItem
import carousel.ViewHolderFactory

/**
 * The grid thumbnail factory and the pass-through under the names the similar list imports.
 */
typealias ListFactoryBase = telvanex.hd.wallpapers.presentation.base.ListFactoryBase

typealias ListViewModelProvider = app.list.ListViewModelProvider

/**
 * Passes every type on: the similar wallpapers' chain names it, but builds nothing with it.
 */
class ListViewModelFactory(viewModelProvider: ViewHolderFactory<AdapterItem>) : ViewHolderFactory<AdapterItem> by viewModelProvider
