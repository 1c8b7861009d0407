/*
 * View holder for the no-results layout; bind ignores the item it is given.
 */
package app.search

import android.view.View
import carousel.AdapterItem
import carousel.GenericViewHolder

class NoResultsViewHolder(view: View) : GenericViewHolder<AdapterItem>(view) {
    override fun bind(item: AdapterItem) {
    }
}
