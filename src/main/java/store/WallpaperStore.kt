package store

import okhttp3.Cache
import similar.SimilarSource

/**
 * The HTTP cache for the server's answers.
 */
class WallpaperStore(private val source: SimilarSource) {
    fun cache(): Cache = Cache(source.directory(), 10L * 1024 * 1024)
}
