/*
 * Gives DataStore a corruption handler that recovers by returning whatever the supplied function
 * builds from the corruption exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

internal class ReplaceCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        // The exception is passed on so the function can pick replacement data, and anything it
        // throws reaches the caller.
        return produceNewData(ex)
    }
}
