package app.coroutines

import ee.d0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import zd.a0_2

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = kotlin.coroutines.jvm.internal.a(completion)
    val value = try {
        val context = completion.context
        // the thread context is switched for the call and restored afterwards
        val oldValue = ee.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Runs even when the body throws, so the thread never keeps the coroutine's context.
            ee.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw from the body goes to the completion, not to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended body resumes the completion itself later, so it is not resumed here.
    if (value === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(value as T))
}

@Suppress("UNCHECKED_CAST")
fun <T, R> d0_2<T>.executeUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The throw is wrapped and goes through the same h0 state checks as a normal result.
        a0_2(e)
    }

    // When the body suspends, the caller gets COROUTINE_SUSPENDED and the result arrives later.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = h0(result)
    if (state === zd.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is a0_2) {
        throw state.a
    }
    return zd.h(state)
}
