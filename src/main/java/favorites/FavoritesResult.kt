/*
 * A favourites result that is read only by mapping it with a list key.
 */
package favorites


/**
 * The favourites as read from the favorites table.
 */
interface FavoritesResult {

    fun <T> map(mapper: domain.Mapper.Key<T>): T

    interface Mapper<T> : domain.Mapper.Key<T>
}
