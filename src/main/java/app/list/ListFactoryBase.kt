package app.list

/**
 * The grid thumbnail factory under the name the search list imports.
 */
typealias ListFactoryBase = telvanex.hd.wallpapers.presentation.base.ListFactoryBase
