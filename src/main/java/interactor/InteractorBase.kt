/*
 * Base class of the interactors, giving them handle and its alias execute.
 */
package interactor

import core.CoroutineDispatchers
import core.ErrorHandler

/**
 * Runs a block off the main thread and hands its result to the main thread; a failure goes to the
 * error handler. The finish step runs on every path.
 */
abstract class InteractorBase(
    private val dispatchers: CoroutineDispatchers,
    private val handleError: ErrorHandler
) {

    protected suspend fun <T> handle(success: (T) -> Unit, finish: () -> Unit, block: suspend () -> T) {
        try {
            val result = block()
            // Success runs inside the try, so an exception it throws also goes to the error
            // handler.
            dispatchers.withContext { success(result) }
        } catch (e: Exception) {
            // Only Exception is caught; other throwables propagate once finish has run.
            handleError(e)
        } finally {
            dispatchers.withContext { finish() }
        }
    }

    /**
     * Forwards to handle with its arguments unchanged.
     */
    protected suspend fun <T> execute(successful: (T) -> Unit, atFinish: () -> Unit, block: suspend () -> T) =
        handle(successful, atFinish, block)
}
