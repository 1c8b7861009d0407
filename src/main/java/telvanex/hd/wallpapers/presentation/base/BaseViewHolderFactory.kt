/*
 * Builds view holder factories by Kotlin delegation. BaseViewHolderFactory wraps the given chain
 * in ProgressViewHolderFactory and that in ErrorViewHolderFactory, so the error factory is
 * outermost, the progress factory next and the given chain innermost. The aliases and ItemsFactory
 * give this same chain other names, while AdapterFactory adds nothing and only delegates.
 */
package telvanex.hd.wallpapers.presentation.base

import carousel.AdapterItem
import carousel.ViewHolderFactory

/**
 * The rows every list may show besides its content: the error row and the progress row. Every
 * other type goes down the chain.
 */
open class BaseViewHolderFactory(
    viewHolderFactoryChain: ViewHolderFactory<AdapterItem>
) : ViewHolderFactory<AdapterItem> by ErrorViewHolderFactory(ProgressViewHolderFactory(viewHolderFactoryChain))

/**
 * The same rows under the names the info and home lists use.
 */
typealias CompositeViewHolderFactory = BaseViewHolderFactory

typealias DelegatesManager = BaseViewHolderFactory

/**
 * The same rows at the head of the similar wallpapers' chain.
 */
class ItemsFactory(viewModelFactory: ViewHolderFactory<AdapterItem>) : BaseViewHolderFactory(viewModelFactory)

/**
 * Passes every type on: the similar wallpapers' chain names it, but builds nothing with it.
 */
class AdapterFactory(listFactoryBase: ViewHolderFactory<AdapterItem>) : ViewHolderFactory<AdapterItem> by listFactoryBase
