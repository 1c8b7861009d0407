package gallery

/**
 * A source of the server's filters: the home rows or the categories.
 */
interface FiltersInteractorBase
