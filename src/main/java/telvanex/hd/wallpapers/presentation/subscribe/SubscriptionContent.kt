/*
 * Wraps a finished list of adapter items so that a result callback, such as the subscription
 * adapter, receives it through render.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import core.ListBinder
import carousel.AdapterItem

sealed interface SubscriptionContent {

    fun render(mapper: ListBinder.ResultCallback<List<AdapterItem>>)

    class SubscriptionContentList(private val list: List<AdapterItem>) : SubscriptionContent {

        override fun render(mapper: ListBinder.ResultCallback<List<AdapterItem>>) {
            mapper.onResult(list)
        }
    }
}
