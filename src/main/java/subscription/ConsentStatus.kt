/*
 * SubscriptionStatus.SubscriptionStateImpl implements this and answers from one in-memory flag.
 */
package subscription

/**
 * The read side of the subscription state: ads ask it whether they may show.
 */
interface ConsentStatus {

    fun isSubscribed(): Boolean
}
