/*
 * Starts coroutines through the dispatcher of their context so that a cancelled job can skip the
 * start. Both entry points run their work inside runSafely, so a failure while starting reaches
 * the completion and is also thrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a coroutine from the suspend lambda with completion as its end, then resumes it with
 * Unit so the body runs from its start; a null onCancellation adds no handler.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = runSafely(completion) {
    // resumes the intercepted coroutine, passing on the cancellation handler
    this.createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * The receiver is already a continuation, so it is only intercepted, not created.
 */
fun Continuation<Unit>.startCoroutineUnitCancellable(completion: Continuation<*>): Unit =
    runSafely(completion) {
        this.intercepted()
            .resumeCancellableWith(Result.success(Unit))
    }

/**
 * Failures while creating or intercepting the coroutine, not only from its body, reach the
 * completion before propagating.
 */
private inline fun <T> runSafely(completion: Continuation<*>, block: () -> T) {
    try {
        // The result of block is discarded, so both entry points return Unit.
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

// Hands the failure to the completion and rethrows it.
private fun Continuation<*>.resumeWithException(e: Throwable) {
    resumeWith(Result.failure(e))
    throw e
}
