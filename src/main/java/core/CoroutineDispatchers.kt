/*
 * Starts background work inside a scope and switches back to the main dispatcher to deliver
 * results.
 */
package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Where work runs: background work on IO, results back on Main.
 */
class CoroutineDispatchers {

    /**
     * The job belongs to the scope, so cancelling the scope cancels the work.
     */
    fun launchBackground(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO, block = block)

    /**
     * Suspends the caller until block has finished running on Main.
     */
    suspend fun withContext(block: () -> Unit) = kotlinx.coroutines.withContext(Dispatchers.Main) {
        block()
    }
}
