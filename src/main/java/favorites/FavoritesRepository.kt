/*
 * Loads the favourites in a suspending call.
 */
package favorites

interface FavoritesRepository {
    suspend fun favorites(): FavoritesResult
}
