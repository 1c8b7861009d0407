package telvanex.hd.wallpapers.presentation.base

/**
 * The error row (view type 8) of the wallpaper pager, under the name the lists import.
 */
internal typealias ErrorViewHolderFactory = telvanex.hd.wallpapers.presentation.wallpaper.ErrorViewHolderFactory

/**
 * The favourites and history lists' name for the error row.
 */
internal typealias DefaultViewHolderFactory = ErrorViewHolderFactory
