/*
 * Declares a suspending source of FilterData, on top of FiltersInteractorBase.
 */
package domain.filters

import gallery.FiltersInteractorBase

interface CategoriesRepository : FiltersInteractorBase {
    suspend fun filters(): FilterData
}
