/*
 * Reports disabled whenever the given ConsentStatus reports no subscription, and subclasses may
 * override this.
 */
package app.ads.availability

import subscription.ConsentStatus

abstract class NegatedAvailabilityGate(
    isSubscribed: ConsentStatus
) {

    private val checker = isSubscribed

    open fun isDisabled(): Boolean = !checker.isSubscribed()
}
