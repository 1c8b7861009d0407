/*
 * Adapts SearchView callbacks to a QueryListener: both submit and every text change forward the
 * trimmed text, with null treated as empty.
 */
package app.search

import android.widget.SearchView

class SearchQueryListener(private val search: QueryListener) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return dispatchQuery(query)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return dispatchQuery(newText)
    }

    private fun dispatchQuery(query: String?): Boolean {
        search.onQuery((query ?: "").trim())
        // Checks the untrimmed text, so "  " sends "" yet returns true, while null or "" returns
        // false.
        return query?.isNotEmpty() ?: false
    }
}
