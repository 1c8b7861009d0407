/*
 * Builds subscription state, purchases and ads. SubscriptionStatus is the common input: the
 * activity dependency, open-app ads, banners, both PageDecorators and SubscriptionData all take
 * it. PageDecorator in turn reaches the page mappers in DataFactories. SubscriptionState is
 * exposed as the listener SubscriptionData holds and as SubscriptionStateSource, and GalleryStore
 * is the one input to both SubscriptionInteractor and SubscriptionRepository.
 */
package modules

import activityscope.ActivityDependency
import ads.BannerAd
import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.availability.AvailabilityCheck
import app.di.DisplayProvider
import decor.PageDecorator
import openad.AppOpenAdManager
import purchase.AppConfig
import purchase.PurchaseRepository
import subscription.SubscriptionStatus
import subscriptiondata.GalleryStore
import subscriptiondata.SubscriptionInteractor
import subscriptiondata.SubscriptionRepository
import telvanex.hd.wallpapers.databinding.NativeAdBinding
import telvanex.hd.wallpapers.databinding.UnifiedAdBinding
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionData
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionState
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateListener
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateSource

object ProvideActivityDependencyFactory {
    @JvmStatic
    fun provide(module: ActivityModule, activity: Activity, status: SubscriptionStatus): ActivityDependency =
        ActivityDependency(activity, status)
}

object ProvideAppConfigFactory {
    /**
     * SubscriptionData carries the status and the state listener, so building AppConfig pulls in
     * the whole subscription chain.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, purchaseRepository: PurchaseRepository, subscriptionData: SubscriptionData): AppConfig =
        AppConfig(purchaseRepository, subscriptionData)
}

object ProvideAppOpenAdManagerFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, application: Application, status: SubscriptionStatus): AppOpenAdManager =
        AppOpenAdManager(application, status)
}

object ProvideAvailabilityCheckFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): AvailabilityCheck =
        AvailabilityCheck.PlayServicesAvailabilityCheck(context)
}

object ProvideBannerAdFactory {
    @JvmStatic
    fun provide(module: FragmentModule, context: Context, displayProvider: DisplayProvider, status: SubscriptionStatus): BannerAd =
        BannerAd.BannerAdView(context, displayProvider, status)
}

object ProvidePurchaseRepositoryFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, application: Application): PurchaseRepository = PurchaseRepository(application)
}

object ProvideSubscriptionDataFactory {
    @JvmStatic
    fun provide(module: SavedStateModule, status: SubscriptionStatus, listener: SubscriptionStateListener): SubscriptionData =
        SubscriptionData(status, listener)
}

object ProvideSubscriptionInteractorFactory {
    /**
     * The interactor and the repository see the same store only when both receive one
     * GalleryStore; ProvideGalleryStoreFactory makes a new one on each call.
     */
    @JvmStatic
    fun provide(module: SavedStateModule, store: GalleryStore): SubscriptionInteractor = SubscriptionInteractor(store)
}

object ProvideSubscriptionRepositoryFactory {
    @JvmStatic
    fun provide(module: SavedStateModule, store: GalleryStore): SubscriptionRepository = SubscriptionRepository(store)
}

object ProvideSubscriptionStateFactory {
    @JvmStatic
    fun provide(module: SavedStateModule): SubscriptionState = SubscriptionState()
}

object ProvideSubscriptionStateListenerFactory {
    /**
     * Returns the state object itself. Updates given to the listener show through
     * SubscriptionStateSource when both factories receive the same SubscriptionState.
     */
    @JvmStatic
    fun provide(module: SavedStateModule, state: SubscriptionState): SubscriptionStateListener = state
}

object ProvideSubscriptionStateSourceFactory {
    @JvmStatic
    fun provide(module: SavedStateModule, state: SubscriptionState): SubscriptionStateSource = state
}

object ProvideSubscriptionStatusFactory {
    /**
     * Built with no arguments, so every call starts from the implementation's own defaults.
     */
    @JvmStatic
    fun provide(module: SavedStateModule): SubscriptionStatus = SubscriptionStatus.SubscriptionStateImpl()
}

object ProvideGalleryStoreFactory {
    @JvmStatic
    fun provide(module: SavedStateModule): GalleryStore = GalleryStore()
}

/**
 * The grids' ads: a native ad cell (CustomAdContainer).
 */
object ProvideGridAdDecoratorFactory {
    /**
     * Matches the pager factory except for the binding the lambda inflates; the lambda passes its
     * argument straight to NativeAdBinding.inflate.
     */
    @JvmStatic
    fun provide(module: DataModule, context: Context, displayProvider: DisplayProvider, status: SubscriptionStatus): PageDecorator =
        PageDecorator(context, status) { NativeAdBinding.inflate(it) }
}

/**
 * The pager's ads: a native ad page (CustomFullAdContainer).
 */
object ProvidePagerAdDecoratorFactory {
    @JvmStatic
    fun provide(module: DataModule, context: Context, displayProvider: DisplayProvider, status: SubscriptionStatus): PageDecorator =
        PageDecorator(context, status) { UnifiedAdBinding.inflate(it) }
}
