/*
 * Writes the chosen sku into the shared GalleryStore before calling purchase, so a later manage
 * reports it; a manage before any choice reports the store's initial sku.
 */
package subscriptiondata

/**
 * The plan list's side: choosing a plan starts its purchase; the management link asks for the
 * page of the plan chosen last.
 */
class SubscriptionRepository(private val store: GalleryStore) {

    fun choose(sku: String) {
        store.chosenSku = sku
        store.purchase.onResult(sku)
    }

    fun manage() {
        store.management.onResult(store.chosenSku)
    }
}
