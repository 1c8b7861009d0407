/*
 * Supplies a screen title and the ListSource of strings behind it.
 */
package listing

interface ListRepository {

    val title: String

    fun source(): ListSource
}
