/*
 * Receives the trimmed query text; SearchFragment passes its SearchViewModel as one.
 */
package app.search

interface QueryListener {
    fun onQuery(query: String)
}
