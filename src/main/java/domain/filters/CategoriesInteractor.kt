/*
 * Fetches filter data from the repository and turns it into the filters UI model, handing the
 * result to caller-supplied callbacks through the base class's execute.
 */
package domain.filters

import core.CoroutineDispatchers
import core.ErrorHandler
import interactor.InteractorBase
import page.PageViewModelMapper as FiltersUi

interface CategoriesInteractor {
    suspend fun loadFilters(atFinish: () -> Unit, successful: (FiltersUi) -> Unit)

    class Base(private val mapper: FilterData.FilterDataMapper<FiltersUi>,
               private val repository: CategoriesRepository,
               dispatchers: CoroutineDispatchers,
               handleError: ErrorHandler) :
        InteractorBase(dispatchers, handleError), CategoriesInteractor {
        override suspend fun loadFilters(atFinish: () -> Unit, successful: (FiltersUi) -> Unit) =
            execute(
                { successful(it) },
                { atFinish() }) {
                // FilterData.map passes its categories and colors to the mapper's build, so the
                // mapper decides the result type.
                repository.filters().map(mapper)
            }
    }
}
