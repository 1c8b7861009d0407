/*
 * Writes a state to status and passes setSubscribed's result on to the listener, so the listener
 * hears status's answer rather than the value that was given.
 */
package telvanex.hd.wallpapers.presentation.subscribe

/**
 * Where the purchase state is written: the status the ads read, then the live state the screens
 * observe.
 */
class SubscriptionData(
    private val status: SubscribeStatus,
    private val listener: SubscriptionStateListener
) {

    fun update(subscribed: Boolean) {
        listener.onResult(status.setSubscribed(subscribed))
    }
}
