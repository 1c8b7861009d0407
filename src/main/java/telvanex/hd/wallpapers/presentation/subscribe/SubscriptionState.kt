/*
 * One Boolean holder that serves as both the observable source and the result listener.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import communication.ViewModelBaseImpl

class SubscriptionState :
    ViewModelBaseImpl<Boolean>(),
    SubscriptionStateSource,
    SubscriptionStateListener
