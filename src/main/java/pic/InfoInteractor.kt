/*
 * Loads a picture's info for the view layer: info looks up the picture by id in the repository,
 * maps the result to an InfoState with infoMapper, and hands that work to the inherited handle
 * along with the success and finish callbacks.
 */
package pic

import core.CoroutineDispatchers
import core.ErrorHandler
import data.PicDto
import interactor.InteractorBase
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoState

interface InfoInteractor {

    suspend fun info(
        id: Int,
        atFinish: () -> Unit,
        successful: (InfoState) -> Unit
    )

    class BaseInfoInteractor(
        private val mapper: PicResult.Mapper<PicDto>,
        private val infoMapper: PicResult.Mapper<InfoState>,
        private val repository: PicRepository,
        dispatchers: CoroutineDispatchers,
        handleError: ErrorHandler
    ) : InteractorBase(dispatchers, handleError),
        InfoInteractor {

        override suspend fun info(
            id: Int,
            atFinish: () -> Unit,
            successful: (InfoState) -> Unit
        ) {
            handle(
                { info -> successful(info) },
                { atFinish() },
                {
                    repository.pic(id).map(infoMapper)
                })
        }
    }
}
