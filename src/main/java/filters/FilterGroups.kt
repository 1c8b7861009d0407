/*
 * Keeps the home filters and turns each into one mapper result, in the same order and count.
 */
package filters

import samples.FilterWithSample

/**
 * The home rows: every home filter with its samples, in the server's order.
 */
interface FilterGroups {

    fun <T> map(mapper: FilterWithSample.Mapper<T>): List<T>

    class Base(private val filters: List<FilterWithSample>) : FilterGroups {
        // An empty filter list gives an empty result.
        override fun <T> map(mapper: FilterWithSample.Mapper<T>): List<T> = filters.map { it.map(mapper) }
    }
}
