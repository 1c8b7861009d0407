/*
 * Runs a suspend block immediately on the calling thread instead of dispatching it.
 * startCoroutineUndispatched runs the block until it first suspends and sends the result or
 * exception to a completion. executeUndispatched does the same for a scope coroutine, completing
 * its job and returning the value, or COROUTINE_SUSPENDED when the value arrives later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The body and its result go to the continuation this call returns rather than to completion
    // directly.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // the thread context is switched for the call and restored afterwards
        val oldValue = updateThreadContext(context, null)
        // A suspend lambda with a receiver compiles to a Function2 that takes the receiver and a
        // continuation and returns either its value or COROUTINE_SUSPENDED.
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Runs even when the body throws, so the thread never keeps the coroutine's context.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw from the body goes to the completion, not to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended body resumes the completion itself later, so it is not resumed here.
    if (value === COROUTINE_SUSPENDED) return
    // The body finished without suspending, so its value completes the coroutine here on the
    // calling thread.
    actualCompletion.resumeWith(Result.success(value as T))
}

@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.executeUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The throw is wrapped and goes through makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }

    // When the body suspends, the caller gets COROUTINE_SUSPENDED and the result arrives later.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // makeCompletingOnce records the result as the job's final state and returns the state that
    // was reached.
    val state = makeCompletingOnce(result)
    // Children that are still running keep the job completing, so the caller suspends until they
    // finish.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // A failure, whether from the body or from a child, is thrown to the caller.
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    // unboxState unwraps a value that the job stored in boxed form.
    return state.unboxState()
}
