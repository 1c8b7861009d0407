/*
 * Backs the subscription screen. At creation it sends the interactor's purchase and management
 * skus into two once-only SkuEvents and starts an AppConfig refresh. Every purchase state from the
 * state source runs load. load reads the plans, wraps them as empty or gallery items, maps them
 * with the resource provider and posts the result as content. purchase hands the activity and sku
 * to AppConfig.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.ResourceProvider
import communication.ViewModelBaseImpl
import core.CoroutineDispatchers
import purchase.AppConfig
import subscriptiondata.SubscriptionInteractor
import telvanex.hd.wallpapers.presentation.base.BaseViewModel

class SubscriptionViewModel(
    private val appConfig: AppConfig,
    private val resourceProvider: ResourceProvider,
    subscriptionInteractor: SubscriptionInteractor,
    private val subscriptionStateSource: SubscriptionStateSource,
    dispatchers: CoroutineDispatchers,
) : BaseViewModel(dispatchers) {

    /**
     * Holds the latest mapped plans for observeContent.
     */
    private val content = ViewModelBaseImpl<SubscriptionContent>()

    private val purchaseSku = SkuEvent()

    private val management = SkuEvent()

    /**
     * Typed as LiveData, but observe still goes through SkuEvent's override, so each management
     * sku reaches one observer only once.
     */
    val managementSku: LiveData<String> get() = management

    init {
        // The first lambda feeds purchase skus and the second feeds management skus.
        subscriptionInteractor.observe({ purchaseSku.value = it }, { management.value = it })
        // The state source answers with the purchases the store holds; the content loads on it.
        launchTask { appConfig.refresh() }
    }

    private fun load() {
        // Each call starts a new task, so several states in quick succession can load the plans
        // more than once.
        launchTask {
            val plans = appConfig.plans()
            // For example, no plans give EmptyItems, while three plans give GalleryItems of those
            // three.
            val items = if (plans.isEmpty()) SubscriptionItems.EmptyItems() else SubscriptionItems.GalleryItems(plans)
            content.onResult(items.map(SubscriptionItems.ItemsMapper.SubscriptionMapper(resourceProvider)))
        }
    }

    fun purchase(activity: Activity, sku: String) {
        appConfig.purchase(activity, sku)
    }

    fun observeContent(owner: LifecycleOwner, observer: Observer<SubscriptionContent>) {
        content.observe(owner, observer)
    }

    fun observePurchaseSku(owner: LifecycleOwner, observer: Observer<String>) {
        purchaseSku.observe(owner, observer)
    }

    /**
     * Each purchase state, the first one included, reloads the plans before the observer hears it.
     */
    fun observeInitialLoad(owner: LifecycleOwner, observer: Observer<Boolean>) {
        subscriptionStateSource.observe(owner) { subscribed ->
            load()
            observer.onChanged(subscribed)
        }
    }
}
