/*
 * Loads the favorites from the repository, maps the result with the injected mapper and hands the
 * mapped value to the caller's callback. The call runs through the handle method inherited from
 * InteractorBase, which also receives the dispatchers and error handler given to the constructor.
 */
package favorites

import core.CoroutineDispatchers
import core.ErrorHandler
import page.PageViewModelMapper as GalleriesUi
import interactor.InteractorBase

interface FavoritesInteractor {


    class Base(
        private val mapper: FavoritesResult.Mapper<GalleriesUi>,
        private val repository: FavoritesRepository,
        dispatchers: CoroutineDispatchers,
        handleError: ErrorHandler
    ) : InteractorBase(dispatchers, handleError), FavoritesInteractor {

        // Функция для получения избранных
        override suspend fun favorites(
            atFinish: () -> Unit,
            successful: (GalleriesUi) -> Unit
        ) {
            // The caller's callbacks are wrapped as handle's success and finish steps, so when
            // atFinish runs depends on handle and not on the repository call.
            handle(
                success = { successful.invoke(it) },
                finish = { atFinish.invoke() }
            ) {
                // Получение избранных элементов из репозитория и маппинг результатов
                repository.favorites().map(mapper)
            }
        }
    }

    // Метод для получения избранных
    suspend fun favorites(
        atFinish: () -> Unit,
        successful: (GalleriesUi) -> Unit
    )

}
