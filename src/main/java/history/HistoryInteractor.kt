/*
 * Loads history from the repository, maps it with the injected mapper into the page model, and
 * passes that work to the execute method inherited from InteractorBase.
 */
package history

import core.CoroutineDispatchers
import core.ErrorHandler
import data.HistoryRepository
import data.HistoryResult
import page.PageViewModelMapper as GalleriesUi
import interactor.InteractorBase

/**
 * Loads the history and maps it to [GalleriesUi].
 */
interface HistoryInteractor {

    /**
     * Reports the mapped history through successful and receives atFinish as a separate callback.
     */
    suspend fun history(atFinish: () -> Unit, successful: (GalleriesUi) -> Unit)

    /**
     * [HistoryInteractor] base implementation.
     */
    class Base(

        private val mapper: HistoryResult.Mapper<GalleriesUi>,
        private val repository: HistoryRepository,
        dispatchers: CoroutineDispatchers,
        handleError: ErrorHandler
    ) : InteractorBase(
        dispatchers,
        handleError
    ), HistoryInteractor {

        override suspend fun history(atFinish: () -> Unit, successful: (GalleriesUi) -> Unit) {
            // The block loads and then maps. When successful and atFinish are called is decided
            // inside execute.
            execute(successful = successful, atFinish = atFinish) {
                repository
                    .load()
                    .map(mapper)
            }
        }

    }

}
