/*
 * Shared state between two classes. SubscriptionInteractor installs the callbacks, and
 * SubscriptionRepository sets chosenSku and calls them. Both callbacks start as no-ops, so events
 * sent before observe are lost.
 */
package subscriptiondata

import core.ListBinder

/**
 * Joins the plan list on the subscription screen to its view model: the plan last chosen, and
 * where a purchase or a management page for it is asked for.
 */
class GalleryStore {

    var chosenSku: String = "default"

    var purchase = ListBinder.ResultCallback<String> { }

    var management = ListBinder.ResultCallback<String> { }
}
