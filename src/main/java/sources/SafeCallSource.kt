/*
 * Runs a suspending request and passes any Exception to the error handler before rethrowing it
 * unchanged, while a successful result passes straight through.
 */
package sources

import core.ErrorHandler

/**
 * A data source whose requests report their failure to the error handler and then throw it on,
 * so the caller still shows the error.
 */
abstract class SafeCallSource(private val handleError: ErrorHandler) {

    protected suspend fun <T> safeCall(block: suspend () -> T): T = try {
        block()
    } catch (e: Exception) {
        // CancellationException is an Exception too, so a cancelled coroutine also reaches the
        // handler before it is rethrown.
        handleError(e)
        throw e
    }
}
