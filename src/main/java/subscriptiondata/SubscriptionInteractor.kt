/*
 * Installs the view model's callbacks into the shared GalleryStore and replaces any set before, so
 * only the latest observer hears purchase and management requests.
 */
package subscriptiondata

import core.ListBinder

/**
 * The view model's side: it hears the skus to purchase and to manage.
 */
class SubscriptionInteractor(private val store: GalleryStore) {

    fun observe(purchase: ListBinder.ResultCallback<String>, management: ListBinder.ResultCallback<String>) {
        store.purchase = purchase
        store.management = management
    }
}
