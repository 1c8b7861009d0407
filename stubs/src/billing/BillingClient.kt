// Stand-in for Google Play Billing (com.android.billingclient:billing), which the package registry
// here does not serve. The store offers two subscription plans and holds no purchase; a purchase
// flow it opens never completes by itself. Only a caller's own completePurchase (a test's) adds a
// purchase, and the purchases listeners then hear of it. Purchases are kept per application.
package billing

import android.app.Activity
import android.content.Context
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient(context: Context) {

    private val account = synchronized(accounts) {
        accounts.getOrPut(context.applicationContext) { Account() }
    }

    /**
     * The product list is fixed here; the real Play Billing library fetches product details from
     * Google Play asynchronously.
     */
    fun products(): List<Product> = PRODUCTS

    fun purchases(): List<Purchase> = account.purchases.toList()

    /**
     * Opens the store's purchase flow for sku. Here the flow stays open: nothing is bought.
     */
    fun launchPurchaseFlow(activity: Activity, sku: String) {
    }

    fun setPurchasesListener(listener: (List<Purchase>) -> Unit) {
        account.listeners.add(listener)
    }

    /**
     * Completes a purchase of sku at time, as a paid flow would, and tells the listeners.
     */
    fun completePurchase(sku: String, time: Long = System.currentTimeMillis()) {
        account.purchases.add(Purchase(sku, time))
        account.listeners.forEach { it(purchases()) }
    }

    class Product(val sku: String, val title: String, val price: String)

    class Purchase(val sku: String, val time: Long)

    private class Account {
        val purchases = CopyOnWriteArrayList<Purchase>()
        val listeners = CopyOnWriteArrayList<(List<Purchase>) -> Unit>()
    }

    private companion object {
        val PRODUCTS = listOf(
            Product("telvanex_pro_month", "1 month", "$1.99"),
            Product("telvanex_pro_year", "1 year", "$9.99"),
        )
        val accounts = WeakHashMap<Context, Account>()
    }
}
