/*
 * Wraps a ready list of adapter items and hands it to whichever list callback is passed in, such
 * as the adapter.
 */
package presentation.resolution

import carousel.AdapterItem
import core.ListBinder

interface ResolutionsUi :
    ListBinder.ResultCallback<ListBinder.ResultCallback<List<AdapterItem>>> {
    class ResolutionsUiImpl(
        private val list: List<AdapterItem>
    ) :
        ResolutionsUi {
        override fun onResult(data: ListBinder.ResultCallback<List<AdapterItem>>) {
            data.onResult(list)
        }
    }
}
