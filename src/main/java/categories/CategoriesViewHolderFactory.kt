package categories

/**
 * The category card factory under the name the favourites and history lists use.
 */
typealias CategoriesViewHolderFactory = ch.FiltersViewHolderFactory
