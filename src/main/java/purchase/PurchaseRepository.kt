/*
 * Wraps one BillingClient made from the application; subscribed means at least one purchase
 * exists.
 */
package purchase

import android.app.Activity
import android.app.Application
import billing.BillingClient
import telvanex.hd.wallpapers.presentation.subscribe.SubscribeItem

/**
 * The store's side of the subscription: its plans, the purchases made and the purchase flow.
 */
class PurchaseRepository(application: Application) {

    private val client = BillingClient(application)

    fun isPurchased(): Boolean = client.purchases().isNotEmpty()

    fun plans(): List<SubscribeItem> {
        val purchases = client.purchases()
        // Each product is paired with its purchase by sku; an unpurchased product gets time 0, and
        // when several purchases share a sku the first match wins.
        return client.products().map { product ->
            val time = purchases.firstOrNull { it.sku == product.sku }?.time ?: 0L
            SubscribeItem.Plan(product.sku, product.title, product.price, time)
        }
    }

    fun purchase(activity: Activity, sku: String) {
        client.launchPurchaseFlow(activity, sku)
    }

    fun onPurchasesUpdated(callback: () -> Unit) {
        client.setPurchasesListener { callback() }
    }
}
