package list

/**
 * The thumbnail inside carousels: the same cell as the grids' thumbnail.
 */
typealias ListAdapterDelegate = telvanex.hd.wallpapers.presentation.base.ListFactoryBase
