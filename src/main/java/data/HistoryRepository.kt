/*
 * Loads the history in a suspending call and returns a result to be mapped.
 */
package data

interface HistoryRepository {
    suspend fun load(): HistoryResult
}
