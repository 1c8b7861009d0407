/*
 * A history result that is read only by mapping it with a list key.
 */
package data


/**
 * The history as read from the favorites table.
 */
interface HistoryResult {

    fun <T> map(mapper: domain.Mapper.Key<T>): T

    interface Mapper<T> : domain.Mapper.Key<T>
}
