/*
 * Builds a new Cache on each call, capped at 10 × 1024 × 1024 bytes, that is 10 MiB.
 */
package network

import okhttp3.Cache

/**
 * The HTTP cache for the server's answers.
 */
class HttpCache(private val source: HttpCacheDirectory) {
    fun cache(): Cache = Cache(source.directory(), 10L * 1024 * 1024)
}
