/*
 * Registers a purchases listener on construction, so each update re-reads the purchase state;
 * refresh can also be called directly, and plans and purchase pass straight through to the
 * repository.
 */
package purchase

import android.app.Activity
import telvanex.hd.wallpapers.presentation.subscribe.SubscribeItem
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionData

/**
 * The purchase state as the store has it. Nothing else marks the app subscribed.
 */
class AppConfig(
    private val purchaseRepository: PurchaseRepository,
    private val subscriptionData: SubscriptionData
) {

    init {
        purchaseRepository.onPurchasesUpdated { refresh() }
    }

    fun refresh() {
        subscriptionData.update(purchaseRepository.isPurchased())
    }

    fun plans(): List<SubscribeItem> = purchaseRepository.plans()

    fun purchase(activity: Activity, sku: String) {
        purchaseRepository.purchase(activity, sku)
    }
}
