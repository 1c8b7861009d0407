/*
 * Joins the write side, SubscribeStatus, whose setSubscribed the implementation overrides, and the
 * read side, ConsentStatus, in one type. The flag starts false in each new instance and is not
 * saved, so a new process begins unsubscribed.
 */
package subscription

import telvanex.hd.wallpapers.presentation.subscribe.SubscribeStatus

interface SubscriptionStatus : SubscribeStatus, ConsentStatus {

    class SubscriptionStateImpl : SubscriptionStatus {

        private var subscribed: Boolean = false

        override fun isSubscribed(): Boolean = subscribed
        /**
         * Returns the value it stores, so a caller can use the new state directly.
         */
        override fun setSubscribed(value: Boolean): Boolean {
            this.subscribed = value
            return value
        }
    }

}
