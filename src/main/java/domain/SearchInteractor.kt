/*
 * A suspending search over a filter that hands the resulting page to block.
 */
package domain

import page.PageViewModelMapper
import telvanex.hd.wallpapers.Filter

interface SearchInteractor {

    /**
     * [retryAction] runs when the search is over, whatever its outcome.
     */
    suspend fun search(
        filter: Filter,
        retryAction: () -> Unit,
        block: (PageViewModelMapper) -> Unit
    )
}
