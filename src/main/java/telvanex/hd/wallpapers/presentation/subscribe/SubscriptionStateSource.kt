/*
 * Exposes a Boolean value for observation through the Viewable interface.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import communication.Viewable

interface SubscriptionStateSource : Viewable<Boolean>
