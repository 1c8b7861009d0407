/*
 * Declares the suspending lookup of a picture result by id.
 */
package pic

interface PicRepository {
    suspend fun pic(id: Int): PicResult
}
