/*
 * Reads and writes a subscribed flag; SubscriptionData passes on whatever setSubscribed returns.
 */
package telvanex.hd.wallpapers.presentation.subscribe

/**
 * The subscription state as the purchase path keeps it.
 */
interface SubscribeStatus {

    fun isSubscribed(): Boolean

    fun setSubscribed(value: Boolean): Boolean
}
