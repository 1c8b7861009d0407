/*
 * Receives a Boolean result through the list binder's result callback.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import core.ListBinder

interface SubscriptionStateListener : ListBinder.ResultCallback<Boolean>
