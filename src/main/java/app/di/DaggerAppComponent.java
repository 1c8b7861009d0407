/*
 * Builds the app's Hilt object graph: one application component made through Builder, and the
 * activity-retained, activity, fragment, view, view-with-fragment and view-model components made
 * from it. Each component stores its bindings as Provider fields, and each field holds a
 * SwitchingProvider that picks a factory call by an integer id. Where a field is wrapped in
 * DoubleCheck, the first get() builds the object and every later get() on that component returns
 * the same one. Child components hold references to their parents and call parent providers
 * directly, so app-level objects such as DisplayProvider, SubscriptionStatus and
 * CoroutineDispatchers are shared by every activity, fragment, view and view model built from one
 * application component. Each builder needs its required input (the application module, an
 * Activity, Fragment or View, or a SavedStateHandle plus a ViewModelLifecycle) before build().
 * Nothing is created until some provider's get() runs.
 */
package app.di;

import activityscope.ActivityDependency;
import ads.BannerAd;
import app.ads.availability.AvailabilityCheck;
import app.color.ColorSelectListener;
import app.favorites.FavoritesDao;
import app.favorites.FavoritesLocalSource;
import app.favorites.FavoritesRepository;
import app.home.HomeFragment;
import app.home.HomeFragmentMembersInjector;
import app.home.HomeViewModelKeyProvider;
import app.search.SearchFragment;
import app.search.SearchViewModelKeyProvider;
import app.storage.CacheStore;
import categories.CategoriesFragment;
import categories.CategoriesViewModelKeyProvider;
import changer.ChangerViewModelKeyProvider;
import config.CacheDataSource;
import config.ChangeResolution;
import config.LanguageStore;
import config.PreferenceStore;
import core.CoroutineDispatchers;
import core.ErrorHandler;
import decor.PageDecorator;
import domain.filters.CategoriesInteractor;
import domain.filters.CategoriesRepository;
import download.DownloadDialog;
import download.DownloadDialogMembersInjector;
import download.DownloadViewModelKeyProvider;
import favorites.FavoriteCommunication;
import favorites.FavoriteFragment;
import favorites.FavoriteStateHolder;
import favorites.FavoriteStateSource;
import favorites.FavoriteViewModelKeyProvider;
import favorites.FavoritesInteractor;
import feed.FeedFragment;
import feed.FeedViewModelKeyProvider;
import filterdata.FiltersRepository;
import gallery.FiltersInteractorBase;
import gallery.GalleryApi;
import gallery.GalleryCache;
import gallery.GalleryItem;
import gallerylist.GalleryItemMapper;
import gallery.GalleryResult;
import gallerylist.WallpaperListRepository;
import history.HistoryInteractor;
import historyscreen.HistoryFragment;
import historyscreen.HistoryViewModelKeyProvider;
import navigation.NavigationCommunication;
import homedata.HomeInteractor;
import info.InfoFragment;
import info.InfoNavigator;
import info.InfoViewModelKeyProvider;
import data.PicDto;
import language.LanguageFragment;
import language.LanguagesViewModelKeyProvider;
import listing.ListRepository;
import listing.ListSource;
import listing.ScreenModel;
import mapping.ResultMapper;
import navigation.FilterNavigator;
import navigation.NavigateFilter;
import openad.AppOpenAdManager;
import page.PageItem;
import page.PageMapper;
import page.PageViewModelMapper;
import service.PicServiceProvider;
import pic.InfoInteractor;
import pic.PicResult;
import pic.PicRepository;
import presentation.resolution.ResolutionEvents;
import presentation.resolution.ResolutionFragment;
import presentation.resolution.ResolutionToggle;
import presentation.resolution.ResolutionViewModelKeyProvider;
import presentation.resolution.ResolutionsUi;
import presentation.resolution.ToggleEvents;
import presentation.resolution.ToggleState;
import purchase.AppConfig;
import purchase.PurchaseRepository;
import service.FiltersServiceProvider;
import settings.SettingsFragment;
import settings.SettingsFragmentMembersInjector;
import settings.SettingsViewModelKeyProvider;
import network.HttpCacheDirectory;
import start.StartFragment;
import start.StartViewModelKeyProvider;
import startdata.StartInteractor;
import store.AppPreferences;
import network.ScreenSizeInterceptor;
import network.HttpConnection;
import network.JsonConverter;
import network.RetrofitBuilder;
import store.SettingsRepository;
import network.HttpCache;
import subscription.SubscriptionStatus;
import subscriptiondata.GalleryStore;
import subscriptiondata.SubscriptionInteractor;
import subscriptiondata.SubscriptionRepository;
import wallpapers.gallery.SimilarFragment;
import wallpapers.gallery.SimilarViewModelKeyProvider;
import wallpapers.gallery.WallpapersFragment;
import wallpapers.gallery.WallpapersViewModelKeyProvider;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import modules.ActivityModule;
import modules.AppComponentsModule;
import modules.CacheModule;
import modules.DataModule;
import modules.FragmentModule;
import modules.InfoModule;
import modules.NetworkModule;
import modules.ProvideActivityDependencyFactory;
import modules.ProvideAppConfigFactory;
import modules.ProvideAppDatabaseFactory;
import modules.ProvideAppOpenAdManagerFactory;
import modules.ProvideAppPreferencesFactory;
import modules.ProvidePagerAdDecoratorFactory;
import modules.ProvideGridAdDecoratorFactory;
import modules.ProvideAvailabilityCheckFactory;
import modules.ProvideBannerAdFactory;
import modules.ProvideCacheDataSourceFactory;
import modules.ProvideCacheRepositoryFactory;
import modules.ProvideCacheStoreFactory;
import modules.ProvideCategoriesInteractorFactory;
import modules.ProvideCategoriesRepositoryFactory;
import modules.ProvideChangeResolutionFactory;
import modules.ProvideColorSelectListenerFactory;
import modules.ProvideContextFactory;
import modules.ProvideCoroutineDispatchersFactory;
import modules.ProvideDisplayProviderFactory;
import modules.ProvideDownloadCommunicationFactory;
import modules.ProvideScreenSizeInterceptorFactory;
import modules.ProvideErrorHandlerFactory;
import modules.ProvideFavoriteCommunicationFactory;
import modules.ProvideFavoriteStateHolderFactory;
import modules.ProvideFavoriteStateSourceFactory;
import modules.ProvideFavoriteUseCaseFactory;
import modules.ProvideFavoritesDaoFactory;
import modules.ProvideFavoritesLocalSourceFactory;
import modules.ProvideFavoritesRepositoryFactory;
import modules.ProvideHttpConnectionFactory;
import modules.ProvideFeedPageRepositoryFactory;
import modules.ProvideFilterNavigatorFactory;
import modules.ProvideFiltersDataSourceFactory;
import modules.ProvideFiltersRepositoryFactory;
import modules.ProvideFiltersServiceProviderFactory;
import modules.ProvideFirstLaunchGateFactory;
import modules.ProvideGalleryApiFactory;
import modules.ProvideGalleryDataSourceFactory;
import modules.ProvideGalleryItemMapperFactory;
import modules.ProvideGalleryCacheFactory;
import modules.ProvideGalleryServiceFactory;
import modules.ProvideGalleryStoreFactory;
import modules.ProvideHistoryInteractorFactory;
import modules.ProvideJsonConverterFactory;
import modules.ProvideHomeInteractorFactory;
import modules.ProvideHomeOptionFactory;
import modules.ProvideNavigationCommunicationFactory;
import modules.ProvideInfoDataFactory;
import modules.ProvideInfoInteractorFactory;
import modules.ProvideInfoNavigatorFactory;
import modules.ProvideInfoStateFactory;
import modules.ProvideLanguageStoreFactory;
import modules.ProvideLaunchStoreFactory;
import modules.ProvideListOptionFactory;
import modules.ProvideListRepositoryFactory;
import modules.ProvideMainOptionFactory;
import modules.ProvideNavigateFilterFactory;
import modules.ProvideResolutionsMapperFactory;
import modules.ProvidePageMapperFactory;
import modules.ProvidePicDataSourceFactory;
import modules.ProvidePicServiceProviderFactory;
import modules.ProvidePicRepositoryFactory;
import modules.ProvidePreferenceStoreFactory;
import modules.ProvideRetrofitBuilderFactory;
import modules.ProvidePurchaseRepositoryFactory;
import modules.ProvideResolutionEventsFactory;
import modules.ProvideResolutionToggleFactory;
import modules.ProvideResourceProviderFactory;
import modules.ProvideSearchPageRepositoryFactory;
import modules.ProvideSearchRepositoryFactory;
import modules.ProvideCacheSizeCommunicationFactory;
import modules.ProvideSettingsRepositoryFactory;
import modules.ProvideSharedPreferencesFactory;
import modules.ProvideHttpCacheDirectoryFactory;
import modules.ProvideStartInteractorFactory;
import modules.ProvideStartOptionFactory;
import modules.ProvideSubscriptionDataFactory;
import modules.ProvideSubscriptionInteractorFactory;
import modules.ProvideSubscriptionRepositoryFactory;
import modules.ProvideSubscriptionStateFactory;
import modules.ProvideSubscriptionStateListenerFactory;
import modules.ProvideSubscriptionStateSourceFactory;
import modules.ProvideSubscriptionStatusFactory;
import modules.ProvideScreenModelFactory;
import modules.ProvideToggleEventsFactory;
import modules.ProvideToggleStateFactory;
import modules.ProvideWallpaperPageRepositoryFactory;
import modules.ProvideHttpCacheFactory;
import modules.ProvideWallpaperWorkSchedulerFactory;
import modules.ProvideWallpapersRepositoryFactory;
import modules.RepositoryModule;
import modules.SavedStateModule;
import modules.ViewModelModule;
import modules.WorkerModule;

import java.util.Map;
import java.util.Set;

import telvanex.hd.wallpapers.App;
import telvanex.hd.wallpapers.data.filters.FiltersDataSource;
import telvanex.hd.wallpapers.data.gallery.GalleryDataSource;
import telvanex.hd.wallpapers.data.local.AppDatabase;
import telvanex.hd.wallpapers.data.pic.PicDataSource;
import telvanex.hd.wallpapers.data.workers.WallpaperWorkScheduler;
import telvanex.hd.wallpapers.presentation.base.CustomImageView;
import telvanex.hd.wallpapers.presentation.base.CustomImageViewMembersInjector;
import telvanex.hd.wallpapers.presentation.base.CustomSmallImageView;
import telvanex.hd.wallpapers.presentation.base.CustomSmallImageViewMembersInjector;
import telvanex.hd.wallpapers.presentation.categories.CategoriesViewModel;
import telvanex.hd.wallpapers.presentation.changer.ChangerViewModel;
import telvanex.hd.wallpapers.presentation.dialogs.DownloadViewModel;
import telvanex.hd.wallpapers.presentation.favorite.FavoriteViewModel;
import telvanex.hd.wallpapers.presentation.feed.FeedViewModel;
import telvanex.hd.wallpapers.presentation.history.HistoryViewModel;
import telvanex.hd.wallpapers.presentation.home.HomeViewModel;
import telvanex.hd.wallpapers.presentation.main.FirstLaunchGate;
import telvanex.hd.wallpapers.presentation.main.LaunchStore;
import telvanex.hd.wallpapers.presentation.main.MainActivity;
import telvanex.hd.wallpapers.presentation.main.MainFragment;
import telvanex.hd.wallpapers.presentation.main.MainFragmentMembersInjector;
import telvanex.hd.wallpapers.presentation.main.MainViewModel;
import telvanex.hd.wallpapers.presentation.main.MainViewModelKeyProvider;
import telvanex.hd.wallpapers.presentation.main.SplashActivity;
import telvanex.hd.wallpapers.presentation.main.SplashActivityMembersInjector;
import telvanex.hd.wallpapers.presentation.search.SearchViewModel;
import telvanex.hd.wallpapers.presentation.settings.SettingsViewModel;
import telvanex.hd.wallpapers.presentation.settings.language.LanguagesViewModel;
import telvanex.hd.wallpapers.presentation.settings.resolution.ResolutionViewModel;
import telvanex.hd.wallpapers.presentation.start.StartViewModel;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionContentView;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionContentViewMembersInjector;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionData;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionFragment;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionState;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateListener;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionStateSource;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionViewModel;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionViewModelKeyProvider;
import telvanex.hd.wallpapers.presentation.wallpaper.CustomFullImageView;
import telvanex.hd.wallpapers.presentation.wallpaper.DownloadCommunication;
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragment;
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragmentMembersInjector;
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperViewModel;
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperViewModelKeyProvider;
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoState;
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoViewModel;
import telvanex.hd.wallpapers.presentation.wallpapers.SimilarViewModel;
import telvanex.hd.wallpapers.presentation.wallpapers.WallpapersViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public final class DaggerAppComponent {
  /**
   * Each call returns a new Builder. Each Builder.build() returns an AppComponentImpl with its own
   * DoubleCheck caches, so two components built this way share none of their app-level objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the eight modules that AppComponentImpl keeps. Only appModule has a setter. The seven
   * other module fields are private and have no setter, so build() is where each of them gets its
   * instance.
   */
  public static final class Builder {
    private ApplicationContextModule appModule;

    private AppComponentsModule appComponentsModule;

    private CacheModule cacheModule;

    private RepositoryModule repositoryModule;

    private DataModule dataModule;

    private WorkerModule workerModule;

    private NetworkModule networkModule;

    private SavedStateModule savedStateModule;

    /**
     * Private, so builder() is the way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * fails here rather than at build(). It returns this so the call can chain straight into
     * build().
     */
    public Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule(...) was never called. Without this check, the
      // first binding that reads the Application would fail instead, at some later get().
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // Each default is stored back into the builder field. A second build() on the same Builder
      // therefore passes the same module objects to a second component, which still gets its own
      // caches.
      if (appComponentsModule == null) {
        this.appComponentsModule = new AppComponentsModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (workerModule == null) {
        this.workerModule = new WorkerModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (savedStateModule == null) {
        this.savedStateModule = new SavedStateModule();
      }
      // Every module is handed over because bindings are created lazily and read these modules
      // only when a provider's get() runs, long after build() has returned.
      return new AppComponentImpl(appModule, appComponentsModule, cacheModule, repositoryModule, dataModule, workerModule, networkModule, savedStateModule);
    }
  }

  /**
   * Application-scope component. Each Provider field below is a DoubleCheck around a
   * SwitchingProvider, so each binding is built on its first get() and reused for the life of this
   * component. Values that have no field, such as those from provideCacheRepository,
   * provideScreenModel or the ad decorators, are built again on every call.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * SwitchingProvider cases 0, 2, 5, 7, 11, 29, 40 and 62 read the Application from this module.
     */
    private final ApplicationContextModule appModule;

    /**
     * Passed to many app-level factories, among them cases 0, 2 to 7, 16 to 19, 24, 27 to 31, 33,
     * 45, 47, 48, 50, 51, 60, 62 and 64. It also feeds the inline option factories used by
     * MainViewModel, StartViewModel and SettingsViewModel.
     */
    private final AppComponentsModule appComponentsModule;

    /**
     * Read by cases 1, 8, 9, 10, 14, 15, 49 and 63.
     */
    private final SavedStateModule savedStateModule;

    /**
     * Read by cases 12, 13 and 52 to 58, and by provideResolutionsMapper and provideScreenModel.
     * Cases 20 to 23, 25 and 26 take no module argument.
     */
    private final NetworkModule networkModule;

    /**
     * Read by cases 37, 38, 42, 43 and 46, and by provideFavoriteUseCase.
     */
    private final RepositoryModule repositoryModule;

    /**
     * Read by cases 34, 35, 36, 44, 59 and 61, by both ad decorators, by the three page-mapper
     * helpers, by provideCacheRepository, by provideGalleryService and by the home option in case
     * 47.
     */
    private final DataModule dataModule;

    /**
     * Read by cases 39 and 40.
     */
    private final WorkerModule workerModule;

    /**
     * Read by case 41.
     */
    private final CacheModule cacheModule;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize hands it to each SwitchingProvider.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Id 1. AppOpenAdManager, SubscriptionData, BannerAd, ActivityDependency, both ad decorators
     * and all three page-mapper helpers read it, so they all receive one SubscriptionStatus
     * instance.
     */
    private Provider<SubscriptionStatus> subscriptionStateProvider;

    /**
     * Id 0. Read by injectApp.
     */
    private Provider<AppOpenAdManager> appOpenAdManagerProvider;

    /**
     * Id 2. Read by injectApp.
     */
    private Provider<AvailabilityCheck> availabilityCheckProvider;

    /**
     * Id 5. Its Context comes from ProvideContextFactory over the Application. SharedPreferences,
     * HttpCacheDirectory, CacheStore, WallpaperWorkScheduler, both ad decorators and BannerAd read
     * it.
     */
    private Provider<Context> contextProvider;

    /**
     * Id 4. Case 3 (AppPreferences) is its one reader in this component.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Every injectPreferenceDataStore call takes it, and LaunchStore (id 51) and PreferenceStore
     * (id 13) are built from it.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Id 7. Case 6 (AppConfig) is its one reader.
     */
    private Provider<PurchaseRepository> purchaseRepositoryProvider;

    /**
     * Id 10. Cases 9 and 49 both wrap this cached object, so the listener and the state source are
     * built over the same SubscriptionState instance.
     */
    private Provider<SubscriptionState> subscriptionViewStateProvider;

    /**
     * Id 9. Case 8 is its one reader.
     */
    private Provider<SubscriptionStateListener> subscriptionStateListenerProvider;

    /**
     * Id 8. Case 6 is its one reader.
     */
    private Provider<SubscriptionData> subscriptionDataProvider;

    /**
     * Id 6. SplashActivity, MainViewModel and SubscriptionViewModel receive the same cached
     * AppConfig.
     */
    private Provider<AppConfig> appConfigProvider;

    /**
     * Id 13. Case 12 (CacheDataSource) is its one reader.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Id 12. DisplayProvider, ListRepository, ChangeResolution, StartViewModel and each
     * resolutions mapper read this one instance.
     */
    private Provider<CacheDataSource> cacheDataSourceProvider;

    /**
     * Id 11. The image views, DownloadDialog, HomeFragment, BannerAd, the ad decorators,
     * ScreenSizeInterceptor, ListRepository, MainViewModel and StartViewModel all share it.
     */
    private Provider<DisplayProvider> displayProvider;

    /**
     * Id 15. SubscriptionRepository (14) and SubscriptionInteractor (63) are both built over this
     * same instance.
     */
    private Provider<GalleryStore> galleryStoreProvider;

    /**
     * Id 14. SubscriptionContentView gets it through ViewComponentImpl.
     */
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    /**
     * Id 22. Case 21 (HttpConnection) is its one reader.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Id 24. It is built from contextProvider and read by case 23.
     */
    private Provider<HttpCacheDirectory> httpCacheDirectoryProvider;

    /**
     * Id 23. Case 21 is its one reader.
     */
    private Provider<HttpCache> httpCacheProvider;

    /**
     * Id 25. Because it is built from DisplayProvider, the HTTP stack cannot be created before the
     * display and preference chain.
     */
    private Provider<ScreenSizeInterceptor> screenSizeInterceptorProvider;

    /**
     * Id 21. Case 20 is its one reader.
     */
    private Provider<HttpConnection> httpConnectionProvider;

    /**
     * Id 26. Case 20 is its one reader.
     */
    private Provider<JsonConverter> jsonConverterProvider;

    /**
     * Id 20. FiltersServiceProvider (19), GalleryApi (36) and each view-model component's
     * PicServiceProvider all build on this one instance.
     */
    private Provider<RetrofitBuilder> retrofitBuilderProvider;

    private Provider<FiltersServiceProvider> filtersServiceProvider;

    /**
     * Id 27. FiltersDataSource, GalleryDataSource, FavoritesRepository and PicDataSource receive
     * the same ErrorHandler.
     */
    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Id 18. CategoriesRepository (17) and GalleryItemMapper (34) receive the same instance.
     */
    private Provider<FiltersDataSource> filtersDataSourceProvider;

    private Provider<FiltersRepository> filtersRepositoryProvider;

    /**
     * Id 29. Read by CategoriesInteractor, CategoriesRepository, the resolutions mapper, the
     * InfoState mapper, SettingsViewModel and SubscriptionViewModel.
     */
    private Provider<ResourceProvider> resourceProvider;

    private Provider<ColorSelectListener> colorSelectListenerProvider;

    private Provider<CategoriesRepository> categoriesRepositoryProvider;

    private Provider<NavigateFilter> navigateFilterProvider;

    /**
     * Id 32. Every view model built in ViewModelComponentImpl receives this one instance, as do
     * several interactors and repositories.
     */
    private Provider<CoroutineDispatchers> dispatchersProvider;

    private Provider<CategoriesInteractor> categoriesInteractorProvider;

    /**
     * Id 33. DownloadViewModel and WallpaperViewModel receive the same instance.
     */
    private Provider<DownloadCommunication> downloadCommunicationProvider;

    private Provider<GalleryApi> galleryApiProvider;

    private Provider<GalleryDataSource> galleryDataSourceProvider;

    /**
     * Id 40. Case 39 is its one reader.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Id 39. Both case 38 and case 37 read this cached Dao, so the local source and the repository
     * hold the same object.
     */
    private Provider<FavoritesDao> favoritesDaoProvider;

    private Provider<FavoritesLocalSource> favoritesLocalProvider;

    /**
     * Id 37. GalleryItemMapper and every provideCacheRepository call reach this one repository.
     */
    private Provider<FavoritesRepository> favoritesRepositoryProvider;

    private Provider<GalleryCache> galleryCacheProvider;

    /**
     * Id 34. Read by the favorite use case, provideGalleryService, HomeInteractor, both
     * WallpaperListRepository bindings, HistoryInteractor and ResolutionViewModel.
     */
    private Provider<GalleryItemMapper> galleryItemMapperProvider;

    /**
     * Id 43. FavoriteCommunication (42) and FavoriteStateSource (46) are both built over this one
     * holder.
     */
    private Provider<FavoriteStateHolder> favoriteStateHolderProvider;

    private Provider<FavoriteCommunication> favoriteCommunicationProvider;

    /**
     * Id 45. PageMapper, InfoNavigator, MainViewModel, SimilarViewModel and WallpaperViewModel all
     * receive the same instance.
     */
    private Provider<NavigationCommunication> navigationCommunicationProvider;

    /**
     * Id 44. Every provideCacheRepository call reuses this cached mapper, even though the
     * repository wrapper is rebuilt each time.
     */
    private Provider<PageMapper> pageMapperProvider;

    private Provider<FavoriteStateSource> favoriteStateSourceProvider;

    private Provider<FilterNavigator> filterNavigatorProvider;

    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<SubscriptionStateSource> subscriptionStateSourceProvider;

    private Provider<LaunchStore> launchStoreProvider;

    /**
     * Id 50. MainViewModel and StartViewModel share it.
     */
    private Provider<FirstLaunchGate> firstLaunchGateProvider;

    private Provider<LanguageStore> languageStoreProvider;

    /**
     * Id 52. provideScreenModel reuses this cached repository while building a new ScreenModel
     * around it.
     */
    private Provider<ListRepository> listRepositoryProvider;

    /**
     * Id 56. ToggleEvents (55) and ToggleState (58) are both built from this one toggle.
     */
    private Provider<ResolutionToggle> resolutionToggleProvider;

    private Provider<ToggleEvents> toggleEventsProvider;

    private Provider<ChangeResolution> changeResolutionProvider;

    private Provider<ResolutionEvents> resolutionEventsProvider;

    private Provider<ToggleState> toggleStateProvider;

    /**
     * Id 59. This field and wallpapersRepositoryProvider share the type WallpaperListRepository.
     * Only the field and its id tell them apart; SearchViewModel reads this one.
     */
    private Provider<WallpaperListRepository> searchRepositoryProvider;

    private Provider<CacheStore> cacheStoreProvider;

    /**
     * Id 61. SimilarViewModel, WallpaperViewModel and WallpapersViewModel share this cached
     * repository.
     */
    private Provider<WallpaperListRepository> wallpapersRepositoryProvider;

    private Provider<StartInteractor> startInteractorProvider;

    private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

    private Provider<WallpaperWorkScheduler> wallpaperWorkSchedulerProvider;

    /**
     * The module fields are assigned before initialize runs. initialize makes no get() call, so
     * the one requirement is that all fields are set before this constructor returns the component
     * to a caller.
     */
    private AppComponentImpl(ApplicationContextModule appModuleParam,
        AppComponentsModule appComponentsModuleParam, CacheModule cacheModuleParam, RepositoryModule repositoryModuleParam,
        DataModule dataModuleParam, WorkerModule workerModuleParam, NetworkModule networkModuleParam,
        SavedStateModule savedStateModuleParam) {

      this.appComponentsModule = appComponentsModuleParam;
      this.appModule = appModuleParam;
      this.savedStateModule = savedStateModuleParam;
      this.networkModule = networkModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.dataModule = dataModuleParam;
      this.workerModule = workerModuleParam;
      this.cacheModule = cacheModuleParam;
      initialize(appModuleParam, appComponentsModuleParam, cacheModuleParam, repositoryModuleParam, dataModuleParam, workerModuleParam, networkModuleParam, savedStateModuleParam);

    }

    /**
     * Unscoped, so each WallpaperViewModel gets its own mapper. It is the one caller of
     * providePagerAdDecorator, while the feed and search helpers use the grid decorator. Each call
     * also makes a new provideCacheRepository value.
     */
    private GalleryResult.Mapper<PageViewModelMapper> provideWallpaperRepository(
        ) {
      return ProvideWallpaperPageRepositoryFactory.provide(dataModule, provideCacheRepository(), providePagerAdDecorator(), subscriptionStateProvider.get());
    }

    /**
     * Builds a new FavoritesInteractor with a new ResultMapper and a new cache repository each
     * time. FavoriteViewModel is its one caller, so each FavoriteViewModel holds its own
     * interactor over shared mappers and dispatchers.
     */
    private FavoritesInteractor provideFavoriteUseCase() {
      return ProvideFavoriteUseCaseFactory.provide(repositoryModule, galleryItemMapperProvider.get(), dispatchersProvider.get(), new ResultMapper(), provideCacheRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule appModuleParam,
        final AppComponentsModule appComponentsModuleParam, final CacheModule cacheModuleParam,
        final RepositoryModule repositoryModuleParam, final DataModule dataModuleParam,
        final WorkerModule workerModuleParam, final NetworkModule networkModuleParam,
        final SavedStateModule savedStateModuleParam) {
      // Assignment order does not follow the ids; for example, id 1 is set before id 0. Order is
      // free because a SwitchingProvider reads sibling fields only inside get(), and no get() runs
      // here. To add a binding, choose an unused id, add a case with that id to
      // SwitchingProvider.get, and assign the field here.
      this.subscriptionStateProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStatus>(appComponent, 1));
      this.appOpenAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenAdManager>(appComponent, 0));
      this.availabilityCheckProvider = DoubleCheck.provider(new SwitchingProvider<AvailabilityCheck>(appComponent, 2));
      this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponent, 5));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(appComponent, 4));
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent, 3));
      this.purchaseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseRepository>(appComponent, 7));
      this.subscriptionViewStateProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionState>(appComponent, 10));
      this.subscriptionStateListenerProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStateListener>(appComponent, 9));
      this.subscriptionDataProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionData>(appComponent, 8));
      this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(appComponent, 6));
      this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(appComponent, 13));
      this.cacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CacheDataSource>(appComponent, 12));
      this.displayProvider = DoubleCheck.provider(new SwitchingProvider<DisplayProvider>(appComponent, 11));
      this.galleryStoreProvider = DoubleCheck.provider(new SwitchingProvider<GalleryStore>(appComponent, 15));
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(appComponent, 14));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(appComponent, 22));
      this.httpCacheDirectoryProvider = DoubleCheck.provider(new SwitchingProvider<HttpCacheDirectory>(appComponent, 24));
      this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider<HttpCache>(appComponent, 23));
      this.screenSizeInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenSizeInterceptor>(appComponent, 25));
      this.httpConnectionProvider = DoubleCheck.provider(new SwitchingProvider<HttpConnection>(appComponent, 21));
      this.jsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<JsonConverter>(appComponent, 26));
      this.retrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitBuilder>(appComponent, 20));
      this.filtersServiceProvider = DoubleCheck.provider(new SwitchingProvider<FiltersServiceProvider>(appComponent, 19));
      this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(appComponent, 27));
      this.filtersDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FiltersDataSource>(appComponent, 18));
      this.filtersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FiltersRepository>(appComponent, 28));
      this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(appComponent, 29));
      this.colorSelectListenerProvider = DoubleCheck.provider(new SwitchingProvider<ColorSelectListener>(appComponent, 30));
      this.categoriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesRepository>(appComponent, 17));
      this.navigateFilterProvider = DoubleCheck.provider(new SwitchingProvider<NavigateFilter>(appComponent, 31));
      this.dispatchersProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatchers>(appComponent, 32));
      this.categoriesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesInteractor>(appComponent, 16));
      this.downloadCommunicationProvider = DoubleCheck.provider(new SwitchingProvider<DownloadCommunication>(appComponent, 33));
      this.galleryApiProvider = DoubleCheck.provider(new SwitchingProvider<GalleryApi>(appComponent, 36));
      this.galleryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GalleryDataSource>(appComponent, 35));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(appComponent, 40));
      this.favoritesDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesDao>(appComponent, 39));
      this.favoritesLocalProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesLocalSource>(appComponent, 38));
      this.favoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesRepository>(appComponent, 37));
      this.galleryCacheProvider = DoubleCheck.provider(new SwitchingProvider<GalleryCache>(appComponent, 41));
      this.galleryItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<GalleryItemMapper>(appComponent, 34));
      this.favoriteStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteStateHolder>(appComponent, 43));
      this.favoriteCommunicationProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteCommunication>(appComponent, 42));
      this.navigationCommunicationProvider = DoubleCheck.provider(new SwitchingProvider<NavigationCommunication>(appComponent, 45));
      this.pageMapperProvider = DoubleCheck.provider(new SwitchingProvider<PageMapper>(appComponent, 44));
      this.favoriteStateSourceProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteStateSource>(appComponent, 46));
      this.filterNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<FilterNavigator>(appComponent, 48));
      this.homeInteractorProvider = DoubleCheck.provider(new SwitchingProvider<HomeInteractor>(appComponent, 47));
      this.subscriptionStateSourceProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionStateSource>(appComponent, 49));
      this.launchStoreProvider = DoubleCheck.provider(new SwitchingProvider<LaunchStore>(appComponent, 51));
      this.firstLaunchGateProvider = DoubleCheck.provider(new SwitchingProvider<FirstLaunchGate>(appComponent, 50));
      this.languageStoreProvider = DoubleCheck.provider(new SwitchingProvider<LanguageStore>(appComponent, 53));
      this.listRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ListRepository>(appComponent, 52));
      this.resolutionToggleProvider = DoubleCheck.provider(new SwitchingProvider<ResolutionToggle>(appComponent, 56));
      this.toggleEventsProvider = DoubleCheck.provider(new SwitchingProvider<ToggleEvents>(appComponent, 55));
      this.changeResolutionProvider = DoubleCheck.provider(new SwitchingProvider<ChangeResolution>(appComponent, 54));
      this.resolutionEventsProvider = DoubleCheck.provider(new SwitchingProvider<ResolutionEvents>(appComponent, 57));
      this.toggleStateProvider = DoubleCheck.provider(new SwitchingProvider<ToggleState>(appComponent, 58));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WallpaperListRepository>(appComponent, 59));
      this.cacheStoreProvider = DoubleCheck.provider(new SwitchingProvider<CacheStore>(appComponent, 60));
      this.wallpapersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WallpaperListRepository>(appComponent, 61));
      this.startInteractorProvider = DoubleCheck.provider(new SwitchingProvider<StartInteractor>(appComponent, 62));
      this.subscriptionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionInteractor>(appComponent, 63));
      this.wallpaperWorkSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<WallpaperWorkScheduler>(appComponent, 64));
    }

    @Override
    public void inject(App app) {
      // Hilt calls this when the application is injected; it fills the App's two fields.
      injectApp(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix(
        ) {
      // Returns an empty immutable set, so this component contributes no value for this setting.
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, so each retained component built from it has its own
      // lifecycle cache while sharing this application component.
      return new ActivityRetainedComponentBuilder(appComponent);
    }

    private App injectApp(App instance) {
      // On a cold graph this get() first builds SubscriptionStatus (id 1), which case 0 needs.
      AppMembersInjector.injectAppOpenAdManager(instance, appOpenAdManagerProvider.get());
      // AvailabilityCheck takes its Context from ApplicationContextModule directly, not from
      // contextProvider, so this step does not start the SharedPreferences chain.
      AppMembersInjector.injectAvailabilityCheck(instance, availabilityCheckProvider.get());
      return instance;
    }

    /**
     * Takes the same four inputs as providePagerAdDecorator below but goes through a different factory.
     * provideFeedRepository and provideSearchRepository use this one.
     */
    private PageDecorator provideGridAdDecorator(
        ) {
      // Not cached: each call builds a new decorator over the shared Context, DisplayProvider and
      // SubscriptionStatus.
      return ProvideGridAdDecoratorFactory.provide(dataModule, contextProvider.get(), displayProvider.get(), subscriptionStateProvider.get());
    }

    private PageDecorator providePagerAdDecorator(
        ) {
      // Called only by provideWallpaperRepository, and not cached, so each WallpaperViewModel gets
      // a new pager decorator.
      return ProvidePagerAdDecoratorFactory.provide(dataModule, contextProvider.get(), displayProvider.get(), subscriptionStateProvider.get());
    }

    /**
     * No field keeps this result, so every caller makes its own
     * ProvideCacheRepositoryFactory.provide call, and each of those calls reaches
     * favoritesRepositoryProvider, favoriteCommunicationProvider and pageMapperProvider. The callers are
     * provideWallpaperRepository, provideFeedRepository, provideSearchRepository,
     * provideFavoriteUseCase, HomeInteractor (id 47) and HistoryInteractor. For example, building
     * one WallpaperViewModel reaches this method once through provideWallpaperRepository, and once
     * more whenever wallpapersRepositoryProvider runs case 61 through provideFeedRepository.
     */
    private GalleryItem.Mapper<PageItem> provideCacheRepository(
        ) {
      // Example: a cold HomeInteractor (47) build reaches this method once and, through it,
      // favoritesRepositoryProvider, which builds ids 38, 39, 40 and 27 in that order.
      return ProvideCacheRepositoryFactory.provide(dataModule, favoritesRepositoryProvider.get(), favoriteCommunicationProvider.get(), pageMapperProvider.get());
    }

    /**
     * Feeds case 61 (wallpapersRepositoryProvider). It is built from provideGridAdDecorator, not
     * providePagerAdDecorator.
     */
    private GalleryResult.Mapper<PageViewModelMapper> provideFeedRepository(
        ) {
      // Each call also makes a new provideCacheRepository value and a new grid decorator. Case 61
      // is cached, so in practice this runs once per application component.
      return ProvideFeedPageRepositoryFactory.provide(dataModule, provideCacheRepository(), provideGridAdDecorator(), subscriptionStateProvider.get());
    }

    /**
     * Nothing keeps this result, so provideScreenModel builds a new list mapper on every
     * call. It reaches CacheDataSource, ChangeResolution (54) and ResourceProvider.
     */
    private ListSource.ListMapper<ResolutionsUi> provideResolutionsMapper() {
      // Each mapper is new, but the three values passed in are cached singletons, so every mapper
      // reads the same CacheDataSource and ChangeResolution.
      return ProvideResolutionsMapperFactory.provide(networkModule, cacheDataSourceProvider.get(), changeResolutionProvider.get(), resourceProvider.get());
    }

    /**
     * Called fresh by MainViewModel and ResolutionViewModel. Each construction of either one runs
     * ProvideScreenModelFactory.provide again.
     */
    private ScreenModel provideScreenModel() {
      // listRepositoryProvider returns the cached ListRepository (52), while the mapper argument
      // is rebuilt on every call.
      return ProvideScreenModelFactory.provide(networkModule, listRepositoryProvider.get(), provideResolutionsMapper());
    }

    private GalleryResult.Mapper<PageViewModelMapper> provideSearchRepository(
        ) {
      // Called only from case 59, which is cached, so one search mapper exists per application
      // component. It uses the grid decorator, not the pager one.
      return ProvideSearchPageRepositoryFactory.provide(dataModule, provideCacheRepository(), provideGridAdDecorator(), subscriptionStateProvider.get());
    }

    private FiltersInteractorBase provideGalleryService() {
      // Called only from case 44, so with PageMapper cached this builds one FiltersInteractorBase
      // per application component. Its input GalleryItemMapper (34) can pull in the gallery,
      // favorites and filters chains on a cold graph.
      return ProvideGalleryServiceFactory.provide(dataModule, galleryItemMapperProvider.get());
    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Kept so that get() can read the parent's module and provider fields at call time.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at construction, and it must equal the case label that builds the type this provider
       * was declared with.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The unchecked (T) cast is right only when the id matches the declared type. Under
        // erasure a mismatch is not caught here; it shows up as a ClassCastException where the
        // caller first uses the value.
        switch (id) {
          case 0: // AppOpenAdManager
          // Takes the Application from appModule, plus the cached SubscriptionStatus.
          return (T) ProvideAppOpenAdManagerFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule), appComponentImpl.subscriptionStateProvider.get());

          case 1: // SubscriptionStatus
          // Takes only its module, so building it triggers no other binding.
          return (T) ProvideSubscriptionStatusFactory.provide(appComponentImpl.savedStateModule);

          case 2: // AvailabilityCheck
          // Uses ApplicationContextModule's Context rather than case 5. Two Context paths
          // therefore exist in this graph.
          return (T) ProvideAvailabilityCheckFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 3: // AppPreferences
          // On a cold graph this walks 3, 4, then 5: AppPreferences needs SharedPreferences, which
          // needs the Context.
          return (T) ProvideAppPreferencesFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.sharedPreferencesProvider.get());

          case 4: // android.content.SharedPreferences
          return (T) ProvideSharedPreferencesFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.contextProvider.get());

          case 5: // android.content.Context
          // This Context is what SharedPreferences, the HTTP cache directory, CacheStore, the work
          // scheduler and the ad bindings receive.
          return (T) ProvideContextFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 6: // AppConfig
          // Java evaluates arguments left to right, so PurchaseRepository (7) is built before
          // SubscriptionData (8), which in turn builds SubscriptionStatus (1) and then the
          // listener (9) and its state (10).
          return (T) ProvideAppConfigFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.purchaseRepositoryProvider.get(), appComponentImpl.subscriptionDataProvider.get());

          case 7: // PurchaseRepository
          return (T) ProvidePurchaseRepositoryFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 8: // SubscriptionData
          // Receives the same SubscriptionStatus as the ad bindings and the listener built from
          // SubscriptionState (10).
          return (T) ProvideSubscriptionDataFactory.provide(appComponentImpl.savedStateModule, appComponentImpl.subscriptionStateProvider.get(), appComponentImpl.subscriptionStateListenerProvider.get());

          case 9: // SubscriptionStateListener
          // Case 49 wraps the same cached SubscriptionState, so any state the listener and the
          // state source hold in common is one object.
          return (T) ProvideSubscriptionStateListenerFactory.provide(appComponentImpl.savedStateModule, appComponentImpl.subscriptionViewStateProvider.get());

          case 10: // SubscriptionState
          // Takes only its module, so it ends the subscription chain.
          return (T) ProvideSubscriptionStateFactory.provide(appComponentImpl.savedStateModule);

          case 11: // DisplayProvider
          // The Application is fetched first. CacheDataSource then triggers 12, 13, 3, 4 and 5 on
          // a cold graph before the DisplayProvider factory runs.
          return (T) ProvideDisplayProviderFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule), appComponentImpl.cacheDataSourceProvider.get());

          case 12: // CacheDataSource
          // Built over the cached PreferenceStore, so it and the AppPreferences readers share one
          // preferences object.
          return (T) ProvideCacheDataSourceFactory.provide(appComponentImpl.networkModule, appComponentImpl.preferenceStoreProvider.get());

          case 13: // PreferenceStore
          // AppPreferences (3) is shared with LaunchStore (51) and the fragment and activity
          // injectors.
          return (T) ProvidePreferenceStoreFactory.provide(appComponentImpl.networkModule, appComponentImpl.appPreferencesProvider.get());

          case 14: // SubscriptionRepository
          // Shares GalleryStore (15) with SubscriptionInteractor (63).
          return (T) ProvideSubscriptionRepositoryFactory.provide(appComponentImpl.savedStateModule, appComponentImpl.galleryStoreProvider.get());

          case 15: // GalleryStore
          return (T) ProvideGalleryStoreFactory.provide(appComponentImpl.savedStateModule);

          case 16: // CategoriesInteractor
          // Gets a new ResultMapper, but because this binding is cached the result is one
          // CategoriesInteractor per application component.
          return (T) ProvideCategoriesInteractorFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.categoriesRepositoryProvider.get(), appComponentImpl.navigateFilterProvider.get(), appComponentImpl.resourceProvider.get(), appComponentImpl.dispatchersProvider.get(), new ResultMapper());

          case 17: // CategoriesRepository
          // On a cold graph FiltersDataSource (18) comes first and pulls in the whole HTTP chain
          // through FiltersServiceProvider (19) and RetrofitBuilder (20).
          return (T) ProvideCategoriesRepositoryFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.filtersDataSourceProvider.get(), appComponentImpl.filtersRepositoryProvider.get(), appComponentImpl.resourceProvider.get(), appComponentImpl.colorSelectListenerProvider.get());

          case 18: // FiltersDataSource
          // Both inputs are cached, so GalleryItemMapper (34) and CategoriesRepository (17) see
          // the same service and ErrorHandler.
          return (T) ProvideFiltersDataSourceFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.filtersServiceProvider.get(), appComponentImpl.errorHandlerProvider.get());

          case 19: // FiltersServiceProvider
          // Built from the shared RetrofitBuilder, so all HTTP settings set there apply to this
          // service too.
          return (T) ProvideFiltersServiceProviderFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.retrofitBuilderProvider.get());

          // Built from HttpConnection and JsonConverter. GalleryApi (id 36) and PicServiceProvider
          // read it.
          case 20: // RetrofitBuilder
          return (T) ProvideRetrofitBuilderFactory.provide(appComponentImpl.httpConnectionProvider.get(), appComponentImpl.jsonConverterProvider.get());

          // Through ScreenSizeInterceptor (id 25), this binding depends on DisplayProvider. A first
          // request for RetrofitBuilder can therefore walk 20, 21, 22, 23, 24, 25, 26 and then
          // the display chain 11, 12, 13, 3, 4, 5.
          case 21: // HttpConnection
          return (T) ProvideHttpConnectionFactory.provide(appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.httpCacheProvider.get(), appComponentImpl.screenSizeInterceptorProvider.get());

          case 22: // SettingsRepository
          // Takes no module or input, so it can be built without any other binding.
          return (T) ProvideSettingsRepositoryFactory.provide();

          case 23: // HttpCache
          // Its one input is the cache directory from case 24.
          return (T) ProvideHttpCacheFactory.provide(appComponentImpl.httpCacheDirectoryProvider.get());

          case 24: // HttpCacheDirectory
          // The directory comes from the cached Context (5), so building it on a cold graph also
          // builds that Context.
          return (T) ProvideHttpCacheDirectoryFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.contextProvider.get());

          case 25: // ScreenSizeInterceptor
          // A display value becomes an input of the HTTP client here.
          return (T) ProvideScreenSizeInterceptorFactory.provide(appComponentImpl.displayProvider.get());

          case 26: // JsonConverter
          // Takes no input.
          return (T) ProvideJsonConverterFactory.provide();

          case 27: // ErrorHandler
          // Shared by cases 18, 35, 37 and the view-model PicDataSource.
          return (T) ProvideErrorHandlerFactory.provide(appComponentImpl.appComponentsModule);

          case 28: // FiltersRepository
          // Takes only its module.
          return (T) ProvideFiltersRepositoryFactory.provide(appComponentImpl.appComponentsModule);

          case 29: // ResourceProvider
          // Takes the Application from appModule.
          return (T) ProvideResourceProviderFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 30: // ColorSelectListener
          return (T) ProvideColorSelectListenerFactory.provide(appComponentImpl.appComponentsModule);

          case 31: // NavigateFilter
          return (T) ProvideNavigateFilterFactory.provide(appComponentImpl.appComponentsModule);

          case 32: // CoroutineDispatchers
          // Takes no module argument.
          return (T) ProvideCoroutineDispatchersFactory.provide();

          case 33: // DownloadCommunication
          return (T) ProvideDownloadCommunicationFactory.provide(appComponentImpl.appComponentsModule);

          // Needs gallery data (35), favorites (37), filters (18) and the gallery cache (41).
          // Through 35 it reaches GalleryApi and RetrofitBuilder (20), so this is one of the
          // widest bindings in the graph.
          case 34: // GalleryItemMapper
          return (T) ProvideGalleryItemMapperFactory.provide(appComponentImpl.dataModule, appComponentImpl.galleryDataSourceProvider.get(), appComponentImpl.favoritesRepositoryProvider.get(), appComponentImpl.filtersDataSourceProvider.get(), appComponentImpl.galleryCacheProvider.get());

          case 35: // GalleryDataSource
          // GalleryApi (36) reaches RetrofitBuilder (20), so the first gallery data request can
          // start the whole HTTP chain.
          return (T) ProvideGalleryDataSourceFactory.provide(appComponentImpl.dataModule, appComponentImpl.galleryApiProvider.get(), appComponentImpl.errorHandlerProvider.get());

          case 36: // GalleryApi
          // Shares RetrofitBuilder with the filters and pic services.
          return (T) ProvideGalleryApiFactory.provide(appComponentImpl.dataModule, appComponentImpl.retrofitBuilderProvider.get());

          case 37: // FavoritesRepository
          // On a cold graph favoritesLocalProvider builds 38, which builds the Dao (39) and the
          // database (40). The following favoritesDaoProvider.get() then returns that cached Dao,
          // and ErrorHandler (27) comes last.
          return (T) ProvideFavoritesRepositoryFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.favoritesLocalProvider.get(), appComponentImpl.favoritesDaoProvider.get(), appComponentImpl.errorHandlerProvider.get());

          case 38: // FavoritesLocalSource
          // Built over the cached Dao, the same object that case 37 also receives.
          return (T) ProvideFavoritesLocalSourceFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.favoritesDaoProvider.get());

          case 39: // FavoritesDao
          // Opening the database goes through case 40 on the first get() only; later reads reuse
          // the cached Dao.
          return (T) ProvideFavoritesDaoFactory.provide(appComponentImpl.workerModule, appComponentImpl.appDatabaseProvider.get());

          case 40: // AppDatabase
          // Takes the Application from appModule, not a Context from case 5.
          return (T) ProvideAppDatabaseFactory.provide(appComponentImpl.workerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 41: // GalleryCache
          // Reads only cacheModule.
          return (T) ProvideGalleryCacheFactory.provide(appComponentImpl.cacheModule);

          case 42: // FavoriteCommunication
          // Built over the cached holder (43), also shared with case 46.
          return (T) ProvideFavoriteCommunicationFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.favoriteStateHolderProvider.get());

          case 43: // FavoriteStateHolder
          // Takes only its module.
          return (T) ProvideFavoriteStateHolderFactory.provide(appComponentImpl.repositoryModule);

          case 44: // PageMapper
          // provideGalleryService needs GalleryItemMapper (34), so a cold PageMapper build can
          // start the gallery, favorites, filters and HTTP chains.
          return (T) ProvidePageMapperFactory.provide(appComponentImpl.dataModule, appComponentImpl.navigationCommunicationProvider.get(), appComponentImpl.provideGalleryService());

          case 45: // NavigationCommunication
          // Takes only its module.
          return (T) ProvideNavigationCommunicationFactory.provide(appComponentImpl.appComponentsModule);

          case 46: // FavoriteStateSource
          return (T) ProvideFavoriteStateSourceFactory.provide(appComponentImpl.repositoryModule, appComponentImpl.favoriteStateHolderProvider.get());

          case 47: // HomeInteractor
          // The home option is made inline on each call, but this binding is cached, so it runs
          // once per application component. provideCacheRepository gives this interactor its own
          // cache repository.
          return (T) ProvideHomeInteractorFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.galleryItemMapperProvider.get(), appComponentImpl.dispatchersProvider.get(), appComponentImpl.provideCacheRepository(), ProvideHomeOptionFactory.provide(appComponentImpl.dataModule), appComponentImpl.filterNavigatorProvider.get(), new ResultMapper());

          case 48: // FilterNavigator
          // Takes only its module.
          return (T) ProvideFilterNavigatorFactory.provide(appComponentImpl.appComponentsModule);

          case 49: // SubscriptionStateSource
          // Reads the same cached SubscriptionState as the listener in case 9.
          return (T) ProvideSubscriptionStateSourceFactory.provide(appComponentImpl.savedStateModule, appComponentImpl.subscriptionViewStateProvider.get());

          case 50: // FirstLaunchGate
          // On a cold graph this builds LaunchStore (51), which reads the cached AppPreferences
          // (3).
          return (T) ProvideFirstLaunchGateFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.launchStoreProvider.get());

          case 51: // LaunchStore
          // Shares AppPreferences with PreferenceStore (13) and every injectPreferenceDataStore
          // call.
          return (T) ProvideLaunchStoreFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.appPreferencesProvider.get());

          case 52: // ListRepository
          // The list option is made inline. LanguageStore (53), CacheDataSource (12) and
          // DisplayProvider (11) are cached singletons.
          return (T) ProvideListRepositoryFactory.provide(appComponentImpl.networkModule, appComponentImpl.languageStoreProvider.get(), appComponentImpl.cacheDataSourceProvider.get(), ProvideListOptionFactory.provide(appComponentImpl.networkModule), appComponentImpl.displayProvider.get());

          case 53: // LanguageStore
          // Takes only its module.
          return (T) ProvideLanguageStoreFactory.provide(appComponentImpl.networkModule);

          case 54: // ChangeResolution
          // Built from CacheDataSource and ToggleEvents; on a cold graph ToggleEvents pulls in
          // ResolutionToggle (56).
          return (T) ProvideChangeResolutionFactory.provide(appComponentImpl.networkModule, appComponentImpl.cacheDataSourceProvider.get(), appComponentImpl.toggleEventsProvider.get());

          case 55: // ToggleEvents
          // Built from the cached ResolutionToggle, the same one ToggleState (58) uses.
          return (T) ProvideToggleEventsFactory.provide(appComponentImpl.networkModule, appComponentImpl.resolutionToggleProvider.get());

          case 56: // ResolutionToggle
          // Takes only its module, so it ends the resolution-toggle chain.
          return (T) ProvideResolutionToggleFactory.provide(appComponentImpl.networkModule);

          case 57: // ResolutionEvents
          // Takes only its module; ResolutionViewModel reads it.
          return (T) ProvideResolutionEventsFactory.provide(appComponentImpl.networkModule);

          case 58: // ToggleState
          // Shares ResolutionToggle with ToggleEvents, so both are built around one toggle object.
          return (T) ProvideToggleStateFactory.provide(appComponentImpl.networkModule, appComponentImpl.resolutionToggleProvider.get());

          case 59: // WallpaperListRepository
          // Calls provideSearchRepository once, because this binding is cached. It gets its own
          // ResultMapper.
          return (T) ProvideSearchRepositoryFactory.provide(appComponentImpl.dataModule, appComponentImpl.galleryItemMapperProvider.get(), appComponentImpl.dispatchersProvider.get(), new ResultMapper(), appComponentImpl.provideSearchRepository());

          case 60: // CacheStore
          // Built from the cached Context; SettingsViewModel is its one reader.
          return (T) ProvideCacheStoreFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.contextProvider.get());

          case 61: // WallpaperListRepository
          // Calls provideFeedRepository once, because this binding is cached; several view models
          // share the result.
          return (T) ProvideWallpapersRepositoryFactory.provide(appComponentImpl.dataModule, appComponentImpl.galleryItemMapperProvider.get(), appComponentImpl.dispatchersProvider.get(), new ResultMapper(), appComponentImpl.provideFeedRepository());

          case 62: // StartInteractor
          // Takes the Application from appModule.
          return (T) ProvideStartInteractorFactory.provide(appComponentImpl.appComponentsModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule));

          case 63: // SubscriptionInteractor
          // Shares GalleryStore (15) with SubscriptionRepository (14).
          return (T) ProvideSubscriptionInteractorFactory.provide(appComponentImpl.savedStateModule, appComponentImpl.galleryStoreProvider.get());

          case 64: // WallpaperWorkScheduler
          // Built from the cached Context; WallpaperViewModel is its one reader.
          return (T) ProvideWallpaperWorkSchedulerFactory.provide(appComponentImpl.appComponentsModule, appComponentImpl.contextProvider.get());

          // An id with no case fails only when get() is first called, not when the provider is
          // created in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no input. Each build() makes a new retained component tied to this application
   * component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Needs no precondition check, because the application component is its one input.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Between the application and activity levels. It caches one ActivityRetainedLifecycle, and
   * every ActivityComponentImpl made through its builder holds a reference to it.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One lifecycle object per retained component; repeated getActivityRetainedLifecycle calls
      // return it.
      this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return retainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder(
        ) {
      // A new builder on every call, so each activity gets its own ActivityComponentImpl under
      // this retained component.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponent);
    }

    /**
     * Has one binding, id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Delegates to Hilt's lifecycle module factory.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs activity(...) before build(). The retained and application components come from the
   * parent that created it.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Null until activity(...) is called; build() checks it.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      // Rejects null with NullPointerException at the setter.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build() checks that an Activity was given through activity(...) before it builds the component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityModule is made for each activity component.
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, new ActivityModule(), activity);
    }
  }

  /**
   * Activity scope. It caches one ActivityDependency and makes the fragment, view and view-model
   * builders for this activity.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final ActivityModule activityModule;

    /**
     * Kept because the ActivityDependency binding reads it when get() runs, not at construction.
     */
    private final Activity activity;

    /**
     * Cached per activity component, so every WallpaperFragment injected within one activity
     * receives the same ActivityDependency.
     */
    private Provider<ActivityDependency> dependencyProvider;

    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityModule activityModuleParam,
        Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityModule = activityModuleParam;
      this.activity = activityParam;

      initialize(activityModuleParam, activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final Activity activityParam) {
      // Wrapped in DoubleCheck, so the dependency is built lazily on the first WallpaperFragment
      // injection.
      this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDependency>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, 0));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      // Fills the SplashActivity's fields in the order shown in injectSplashActivity.
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      // Each call rebuilds the key set and makes a new ViewModelComponentBuilder. The factory
      // pairs the keys with the builder that creates view-model components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    /**
     * The builder HiltViewModelFactory.createInternal asks for. Like getHiltInternalFactoryFactory,
     * it gives a new builder on each call.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder(
        ) {
      // A new builder per call, so each fragment gets its own FragmentComponentImpl and its own
      // BannerAd cache.
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder(
        ) {
      // A new builder per call; each view gets its own ViewComponentImpl.
      return new ViewComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    public Set<String> getViewModelKeys() {
      // ImmutableSet.of takes six single elements and then a varargs array, so 6 + 12 = 18 keys.
      // Guava drops a repeated element without error, so two providers returning one string would
      // quietly shrink the set; a null element throws NullPointerException.
      return ImmutableSet.of(CategoriesViewModelKeyProvider.provide(), ChangerViewModelKeyProvider.provide(),
          DownloadViewModelKeyProvider.provide(), FavoriteViewModelKeyProvider.provide(),
          FeedViewModelKeyProvider.provide(), HistoryViewModelKeyProvider.provide(),
          new String[]{HomeViewModelKeyProvider.provide(), InfoViewModelKeyProvider.provide(),
          LanguagesViewModelKeyProvider.provide(), MainViewModelKeyProvider.provide(),
          ResolutionViewModelKeyProvider.provide(), SearchViewModelKeyProvider.provide(),
          SettingsViewModelKeyProvider.provide(), SimilarViewModelKeyProvider.provide(),
          StartViewModelKeyProvider.provide(), SubscriptionViewModelKeyProvider.provide(),
          WallpaperViewModelKeyProvider.provide(), WallpapersViewModelKeyProvider.provide()});
    }

    /**
     * SplashActivity gets AppPreferences through injectPreferenceDataStore and AppConfig as its
     * splash dependency. AppConfig's first build reaches ids 7, 8, 9, 10 and 1.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // On a cold graph this builds AppPreferences first, then the next line builds AppConfig.
      SplashActivityMembersInjector.injectPreferenceDataStore(instance, appComponentImpl.appPreferencesProvider.get());
      SplashActivityMembersInjector.injectSplashDependency(instance, appComponentImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * Has one binding, id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // ActivityDependency
          // Uses the Activity given to ActivityComponentBuilder.activity(...) and the app-wide
          // SubscriptionStatus.
          return (T) ProvideActivityDependencyFactory.provide(activityComponentImpl.activityModule, activityComponentImpl.activity, appComponentImpl.subscriptionStateProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One View per builder. build() checks that view(...) was called first.
   */
  private static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    /**
     * Kept only to pass on to ViewComponentImpl.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public ViewComponentBuilder view(View viewParam) {
      // Rejects null with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * View scope with no bindings of its own. Its inject methods read application-level providers
   * only.
   */
  private static final class ViewComponentImpl extends ViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      // viewParam is not stored; none of the injectors here needs the View itself.
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void inject(CustomSmallImageView view) {
      injectCustomSmallImageView(view);
    }

    @Override
    public void inject(CustomFullImageView view) {
    }

    @Override
    public void inject(SubscriptionContentView view) {
      injectSubscriptionContentView(view);
    }

    @Override
    public void inject(CustomImageView view) {
      injectCustomImageView(view);
    }

    private CustomSmallImageView injectCustomSmallImageView(CustomSmallImageView instance) {
      // The cached DisplayProvider, so every CustomSmallImageView and CustomImageView share one
      // instance.
      CustomSmallImageViewMembersInjector.injectDisplayProvider(instance, appComponentImpl.displayProvider.get());
      return instance;
    }

    private SubscriptionContentView injectSubscriptionContentView(SubscriptionContentView instance) {
      // On a cold graph this builds SubscriptionRepository (14) and its GalleryStore (15).
      SubscriptionContentViewMembersInjector.injectDependency(instance, appComponentImpl.subscriptionRepositoryProvider.get());
      return instance;
    }

    private CustomImageView injectCustomImageView(CustomImageView instance) {
      // The same DisplayProvider that CustomSmallImageView receives.
      CustomImageViewMembersInjector.injectDisplayProvider(instance, appComponentImpl.displayProvider.get());
      return instance;
    }
  }

  /**
   * Needs fragment(...) before build(). It carries the three parent components into the new
   * FragmentComponentImpl.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Null until fragment(...) is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragmentParam) {
      // Rejects null with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // build() checks that a Fragment was given through fragment(...). A new FragmentModule is created for
      // every component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, new FragmentModule(), fragment);
    }
  }

  /**
   * Fragment scope. It caches one BannerAd per fragment component and hands the parent components
   * to the view-with-fragment builder.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final FragmentModule fragmentModule;

    private Provider<BannerAd> bannerAdProvider;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentModule fragmentModuleParam,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // Kept because the BannerAd case reads it at get() time.
      this.fragmentModule = fragmentModuleParam;

      initializeFragment(fragmentModuleParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initializeFragment(final FragmentModule fragmentModuleParam,
        final Fragment fragment) {
      // Cached, so repeated BannerAd reads within one fragment component give the same object.
      this.bannerAdProvider = DoubleCheck.provider(new SwitchingProvider<BannerAd>(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments use the same key set and view-model
      // builder path as their activity.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(WallpaperFragment fragment) {
      injectWallpaperFragment(fragment);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
    }

    @Override
    public void inject(HistoryFragment fragment) {
    }

    @Override
    public void inject(LanguageFragment fragment) {
    }

    @Override
    public void inject(SimilarFragment fragment) {
    }

    @Override
    public void inject(StartFragment fragment) {
    }

    @Override
    public void inject(SearchFragment fragment) {
    }

    @Override
    public void inject(CategoriesFragment fragment) {
    }

    @Override
    public void inject(ResolutionFragment fragment) {
    }

    /**
     * DownloadDialog goes through injectDownloadDialog and receives only DisplayProvider.
     */
    @Override
    public void inject(DownloadDialog dialog) {
      injectDownloadDialog(dialog);
    }

    @Override
    public void inject(FeedFragment fragment) {
    }

    /**
     * HomeFragment goes through injectHomeFragment and receives AppPreferences and DisplayProvider.
     */
    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(WallpapersFragment fragment) {
    }

    @Override
    public void inject(InfoFragment fragment) {
    }

    @Override
    public void inject(SubscriptionFragment fragment) {
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        ) {
      // A new builder per call, tied to this fragment component.
      return new ViewWithFragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    private DownloadDialog injectDownloadDialog(DownloadDialog instance) {
      // The app-level DisplayProvider is the one value injected.
      DownloadDialogMembersInjector.injectDisplayProvider(instance, appComponentImpl.displayProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // AppPreferences comes first, then DisplayProvider; both are app-level singletons.
      HomeFragmentMembersInjector.injectPreferenceDataStore(instance, appComponentImpl.appPreferencesProvider.get());
      HomeFragmentMembersInjector.injectDisplayProvider(instance, appComponentImpl.displayProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The same AppPreferences that every other injectPreferenceDataStore call receives.
      SettingsFragmentMembersInjector.injectPreferenceDataStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      // The same cached AppPreferences as the other fragment injectors.
      MainFragmentMembersInjector.injectPreferenceDataStore(instance, appComponentImpl.appPreferencesProvider.get());
      return instance;
    }

    private WallpaperFragment injectWallpaperFragment(WallpaperFragment instance) {
      // This fragment takes values from three scopes: AppPreferences from the application,
      // ActivityDependency from the activity, and BannerAd from this fragment component.
      WallpaperFragmentMembersInjector.injectPreferenceDataStore(instance, appComponentImpl.appPreferencesProvider.get());
      // Cached per activity, so two WallpaperFragments in one activity share it.
      WallpaperFragmentMembersInjector.injectAdInterstitial(instance, activityComponentImpl.dependencyProvider.get());
      // Cached per fragment component, so each WallpaperFragment gets its own BannerAd.
      WallpaperFragmentMembersInjector.injectAdBanner(instance, bannerAdProvider.get());
      return instance;
    }

    /**
     * Has one binding, id 0; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final FragmentComponentImpl fragmentComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl,
          FragmentComponentImpl fragmentComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.fragmentComponentImpl = fragmentComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // BannerAd
          // Built from this fragment component's FragmentModule, which FragmentComponentBuilder.build
          // creates new each time, plus app-level Context, DisplayProvider and SubscriptionStatus.
          return (T) ProvideBannerAdFactory.provide(fragmentComponentImpl.fragmentModule, appComponentImpl.contextProvider.get(), appComponentImpl.displayProvider.get(), appComponentImpl.subscriptionStateProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs view(...) before build(), and also carries the fragment component, so the view is tied
   * to one fragment.
   */
  private static final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    /**
     * Null until view(...) is called.
     */
    private View view;

    private ViewWithFragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        FragmentComponentImpl fragmentComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View viewParam) {
      // Rejects null with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Holds its four parent components but declares no bindings or inject methods of its own.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        FragmentComponentImpl fragmentComponentImpl, View viewParam) {
      // viewParam is not stored.
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * Needs both savedStateHandle(...) and viewModelLifecycle(...) before build(). It is made by the
   * activity component's factory methods.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
      // Rejects null with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both the SavedStateHandle and the entry point must be given before build(). Each component
      // gets new ViewModelModule and InfoModule instances.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Throws IllegalStateException if viewModelLifecycle(...) was never called, after the
      // SavedStateHandle check above has passed.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, new ViewModelModule(), new InfoModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Built per ViewModelComponentBuilder.build(). The interactor and info chains below belong to this
   * instance, and the view models themselves are constructed anew on each get().
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelModule viewModelModule;

    /**
     * The InfoModule passed to cases 9 to 15.
     */
    private final InfoModule hiltModule;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private Provider<CategoriesViewModel> categoriesViewModelProvider;

    private Provider<ChangerViewModel> changerViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    /**
     * Id 6, cached per view-model component. HistoryViewModel (5) reads it here, not from the
     * application component.
     */
    private Provider<HistoryInteractor> historyInteractorProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    /**
     * Id 9, cached. InfoViewModel (8) is its one reader.
     */
    private Provider<InfoInteractor> infoInteractorProvider;

    private Provider<PicResult.Mapper<PicDto>> infoDataProvider;

    private Provider<PicResult.Mapper<InfoState>> infoStateProvider;

    private Provider<InfoNavigator> infoNavigatorProvider;

    /**
     * Id 13, cached per component over PicDataSource (14).
     */
    private Provider<PicRepository> picRepositoryProvider;

    private Provider<PicDataSource> picDataSourceProvider;

    /**
     * Id 15. Although it is cached here, it is built on the application-level RetrofitBuilder
     * shared by all components.
     */
    private Provider<PicServiceProvider> picServiceProviderProvider;

    private Provider<LanguagesViewModel> languagesViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ResolutionViewModel> resolutionViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SimilarViewModel> similarViewModelProvider;

    private Provider<StartViewModel> startViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<WallpaperViewModel> wallpaperViewModelProvider;

    private Provider<WallpapersViewModel> wallpapersViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ViewModelModule viewModelModuleParam, InfoModule hiltModuleParam, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.viewModelModule = viewModelModuleParam;
      this.hiltModule = hiltModuleParam;

      initializeViewModels(viewModelModuleParam, hiltModuleParam, savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initializeViewModels(final ViewModelModule viewModelModuleParam,
        final InfoModule hiltModuleParam, final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // View model providers are stored bare, not passed through DoubleCheck.provider like the interactor
      // chain below. Their get() runs a constructor, so every call produces a new view model
      // instance.
      this.categoriesViewModelProvider = new SwitchingProvider<CategoriesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      // Bare SwitchingProvider, so each get() runs the ChangerViewModel constructor again.
      this.changerViewModelProvider = new SwitchingProvider<ChangerViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.downloadViewModelProvider = new SwitchingProvider<DownloadViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.favoriteViewModelProvider = new SwitchingProvider<FavoriteViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.feedViewModelProvider = new SwitchingProvider<FeedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      // Cached, so repeated HistoryViewModel gets within one component share one interactor. Its
      // assignment position is free, since the read happens only inside get().
      this.historyInteractorProvider = DoubleCheck.provider(new SwitchingProvider<HistoryInteractor>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6));
      this.historyViewModelProvider = new SwitchingProvider<HistoryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      // This and the next six lines set up the info chain 10 to 15, each cached for this
      // component. InfoInteractor (9) depends on them.
      this.infoDataProvider = DoubleCheck.provider(new SwitchingProvider<PicResult.Mapper<PicDto>>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10));
      this.infoNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<InfoNavigator>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12));
      this.infoStateProvider = DoubleCheck.provider(new SwitchingProvider<PicResult.Mapper<InfoState>>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11));
      this.picServiceProviderProvider = DoubleCheck.provider(new SwitchingProvider<PicServiceProvider>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15));
      this.picDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PicDataSource>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14));
      this.picRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PicRepository>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13));
      this.infoInteractorProvider = DoubleCheck.provider(new SwitchingProvider<InfoInteractor>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9));
      // Bare, so each get() makes a new InfoViewModel over the cached InfoInteractor.
      this.infoViewModelProvider = new SwitchingProvider<InfoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.languagesViewModelProvider = new SwitchingProvider<LanguagesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.resolutionViewModelProvider = new SwitchingProvider<ResolutionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.similarViewModelProvider = new SwitchingProvider<SimilarViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.startViewModelProvider = new SwitchingProvider<StartViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.subscriptionViewModelProvider = new SwitchingProvider<SubscriptionViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      // Bare: each get() builds a new WallpaperViewModel, and with it a new
      // provideWallpaperRepository mapper.
      this.wallpaperViewModelProvider = new SwitchingProvider<WallpaperViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      this.wallpapersViewModelProvider = new SwitchingProvider<WallpapersViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
    }

    /**
     * Returns a new map on each call. Guava's ImmutableMap.Builder.build() throws
     * IllegalArgumentException if two put calls use the same key.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are fully qualified class names written as string literals. Renaming or moving a
      // view model class leaves its entry under the old string until this line is edited. The raw
      // (Provider) casts are needed because a provider of CategoriesViewModel is not a provider of
      // ViewModel under Java's invariant generics. The 18 here equals the number of put(...) entries
      // chained after it.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18).put("telvanex.hd.wallpapers.presentation.categories.CategoriesViewModel", (Provider) categoriesViewModelProvider).put("telvanex.hd.wallpapers.presentation.changer.ChangerViewModel", (Provider) changerViewModelProvider).put("telvanex.hd.wallpapers.presentation.dialogs.DownloadViewModel", (Provider) downloadViewModelProvider).put("telvanex.hd.wallpapers.presentation.favorite.FavoriteViewModel", (Provider) favoriteViewModelProvider).put("telvanex.hd.wallpapers.presentation.feed.FeedViewModel", (Provider) feedViewModelProvider).put("telvanex.hd.wallpapers.presentation.history.HistoryViewModel", (Provider) historyViewModelProvider).put("telvanex.hd.wallpapers.presentation.home.HomeViewModel", (Provider) homeViewModelProvider).put("telvanex.hd.wallpapers.presentation.wallpaper.info.InfoViewModel", (Provider) infoViewModelProvider).put("telvanex.hd.wallpapers.presentation.settings.language.LanguagesViewModel", (Provider) languagesViewModelProvider).put("telvanex.hd.wallpapers.presentation.main.MainViewModel", (Provider) mainViewModelProvider).put("telvanex.hd.wallpapers.presentation.settings.resolution.ResolutionViewModel", (Provider) resolutionViewModelProvider).put("telvanex.hd.wallpapers.presentation.search.SearchViewModel", (Provider) searchViewModelProvider).put("telvanex.hd.wallpapers.presentation.settings.SettingsViewModel", (Provider) settingsViewModelProvider).put("telvanex.hd.wallpapers.presentation.wallpapers.SimilarViewModel", (Provider) similarViewModelProvider).put("telvanex.hd.wallpapers.presentation.start.StartViewModel", (Provider) startViewModelProvider).put("telvanex.hd.wallpapers.presentation.subscribe.SubscriptionViewModel", (Provider) subscriptionViewModelProvider).put("telvanex.hd.wallpapers.presentation.wallpaper.WallpaperViewModel", (Provider) wallpaperViewModelProvider).put("telvanex.hd.wallpapers.presentation.wallpapers.WallpapersViewModel", (Provider) wallpapersViewModelProvider).build();
    }

    /**
     * Cases 6 and 9 to 15 build interactors and mappers, which their DoubleCheck wrappers cache.
     * The other cases construct view models directly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Must equal the case label for the type this provider was declared with, or the unchecked
       * cast fails where the value is first used.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // telvanex.hd.wallpapers.presentation.categories.CategoriesViewModel
          // CategoriesInteractor is the application-level cached one, so every CategoriesViewModel
          // shares it.
          return (T) new CategoriesViewModel(appComponentImpl.categoriesInteractorProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 1: // telvanex.hd.wallpapers.presentation.changer.ChangerViewModel
          // Needs only the dispatchers.
          return (T) new ChangerViewModel(appComponentImpl.dispatchersProvider.get());

          case 2: // telvanex.hd.wallpapers.presentation.dialogs.DownloadViewModel
          // Shares DownloadCommunication with WallpaperViewModel.
          return (T) new DownloadViewModel(appComponentImpl.dispatchersProvider.get(), appComponentImpl.downloadCommunicationProvider.get());

          case 3: // telvanex.hd.wallpapers.presentation.favorite.FavoriteViewModel
          // provideFavoriteUseCase makes a new interactor for each FavoriteViewModel, while
          // FavoriteStateSource is shared.
          return (T) new FavoriteViewModel(appComponentImpl.provideFavoriteUseCase(), appComponentImpl.favoriteStateSourceProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 4: // telvanex.hd.wallpapers.presentation.feed.FeedViewModel
          // Needs only the dispatchers.
          return (T) new FeedViewModel(appComponentImpl.dispatchersProvider.get());

          case 5: // telvanex.hd.wallpapers.presentation.history.HistoryViewModel
          // The interactor comes from this view-model component, so a HistoryViewModel from
          // another component gets a different interactor.
          return (T) new HistoryViewModel(viewModelComponentImpl.historyInteractorProvider.get(), appComponentImpl.favoriteStateSourceProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 6: // HistoryInteractor
          // Reads viewModelModule, and provideCacheRepository gives it its own cache repository.
          return (T) ProvideHistoryInteractorFactory.provide(viewModelComponentImpl.viewModelModule, appComponentImpl.galleryItemMapperProvider.get(), appComponentImpl.dispatchersProvider.get(), new ResultMapper(), appComponentImpl.provideCacheRepository());

          case 7: // telvanex.hd.wallpapers.presentation.home.HomeViewModel
          // HomeInteractor (47) is application-level and cached, so every HomeViewModel shares it.
          return (T) new HomeViewModel(appComponentImpl.homeInteractorProvider.get(), appComponentImpl.subscriptionStateSourceProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 8: // telvanex.hd.wallpapers.presentation.wallpaper.info.InfoViewModel
          // On a cold component this get() builds the whole info chain 9 to 15.
          return (T) new InfoViewModel(viewModelComponentImpl.infoInteractorProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 9: // InfoInteractor
          // InfoInteractor needs 10, 11 and 13. Id 11 needs InfoNavigator (12), id 13 needs
          // PicDataSource (14), and 14 needs PicServiceProvider (15). Id 15 then reaches the
          // app-level RetrofitBuilder (20).
          return (T) ProvideInfoInteractorFactory.provide(viewModelComponentImpl.hiltModule, viewModelComponentImpl.infoDataProvider.get(), viewModelComponentImpl.infoStateProvider.get(), viewModelComponentImpl.picRepositoryProvider.get(), appComponentImpl.dispatchersProvider.get(), new ResultMapper());

          case 10: // PicResult.Mapper<PicDto>
          // Takes only hiltModule.
          return (T) ProvideInfoDataFactory.provide(viewModelComponentImpl.hiltModule);

          case 11: // PicResult.Mapper<InfoState>
          // Needs InfoNavigator (12) from this component and ResourceProvider from the
          // application.
          return (T) ProvideInfoStateFactory.provide(viewModelComponentImpl.hiltModule, viewModelComponentImpl.infoNavigatorProvider.get(), appComponentImpl.resourceProvider.get());

          case 12: // InfoNavigator
          // Built over the application-level NavigationCommunication (45).
          return (T) ProvideInfoNavigatorFactory.provide(viewModelComponentImpl.hiltModule, appComponentImpl.navigationCommunicationProvider.get());

          case 13: // PicRepository
          // Built over PicDataSource (14) from this component.
          return (T) ProvidePicRepositoryFactory.provide(viewModelComponentImpl.hiltModule, viewModelComponentImpl.picDataSourceProvider.get());

          case 14: // PicDataSource
          // Takes PicServiceProvider from this component and ErrorHandler from the application.
          return (T) ProvidePicDataSourceFactory.provide(viewModelComponentImpl.hiltModule, viewModelComponentImpl.picServiceProviderProvider.get(), appComponentImpl.errorHandlerProvider.get());

          case 15: // PicServiceProvider
          // Reads the shared RetrofitBuilder (20), which on a cold graph pulls in the whole HTTP
          // and display chain.
          return (T) ProvidePicServiceProviderFactory.provide(viewModelComponentImpl.hiltModule, appComponentImpl.retrofitBuilderProvider.get());

          case 16: // telvanex.hd.wallpapers.presentation.settings.language.LanguagesViewModel
          // Needs only the dispatchers.
          return (T) new LanguagesViewModel(appComponentImpl.dispatchersProvider.get());

          case 17: // telvanex.hd.wallpapers.presentation.main.MainViewModel
          // Apart from the use case, every input comes from an app-level provider or an inline
          // option factory, and provideScreenModel is rebuilt for each MainViewModel.
          return (T) new MainViewModel(appComponentImpl.appConfigProvider.get(), appComponentImpl.firstLaunchGateProvider.get(), appComponentImpl.provideScreenModel(), appComponentImpl.displayProvider.get(), ProvideMainOptionFactory.provide(appComponentImpl.appComponentsModule), appComponentImpl.subscriptionStateSourceProvider.get(), appComponentImpl.navigationCommunicationProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 18: // telvanex.hd.wallpapers.presentation.settings.resolution.ResolutionViewModel
          // Gets its own ScreenModel but shares GalleryItemMapper, ResolutionEvents and
          // ToggleState with the rest of the app.
          return (T) new ResolutionViewModel(appComponentImpl.provideScreenModel(), appComponentImpl.galleryItemMapperProvider.get(), appComponentImpl.resolutionEventsProvider.get(), appComponentImpl.toggleStateProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 19: // telvanex.hd.wallpapers.presentation.search.SearchViewModel
          // Reads the search repository (59), not the one used by the wallpaper screens (61).
          return (T) new SearchViewModel(appComponentImpl.searchRepositoryProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 20: // telvanex.hd.wallpapers.presentation.settings.SettingsViewModel
          // The cache-size value comes from an inline factory on each construction, while
          // CacheStore is the cached instance.
          return (T) new SettingsViewModel(appComponentImpl.resourceProvider.get(), appComponentImpl.cacheStoreProvider.get(), ProvideCacheSizeCommunicationFactory.provide(appComponentImpl.appComponentsModule), appComponentImpl.dispatchersProvider.get());

          case 21: // telvanex.hd.wallpapers.presentation.wallpapers.SimilarViewModel
          // Shares wallpapersRepositoryProvider (61) with WallpaperViewModel and
          // WallpapersViewModel.
          return (T) new SimilarViewModel(appComponentImpl.wallpapersRepositoryProvider.get(), appComponentImpl.navigationCommunicationProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 22: // telvanex.hd.wallpapers.presentation.start.StartViewModel
          // The start option is made inline on each construction. FirstLaunchGate and
          // CacheDataSource are cached singletons.
          return (T) new StartViewModel(appComponentImpl.firstLaunchGateProvider.get(), appComponentImpl.cacheDataSourceProvider.get(), appComponentImpl.displayProvider.get(), appComponentImpl.startInteractorProvider.get(), ProvideStartOptionFactory.provide(appComponentImpl.appComponentsModule), appComponentImpl.dispatchersProvider.get());

          case 23: // telvanex.hd.wallpapers.presentation.subscribe.SubscriptionViewModel
          // Shares AppConfig with SplashActivity and MainViewModel, and SubscriptionStateSource
          // with HomeViewModel and MainViewModel.
          return (T) new SubscriptionViewModel(appComponentImpl.appConfigProvider.get(), appComponentImpl.resourceProvider.get(), appComponentImpl.subscriptionInteractorProvider.get(), appComponentImpl.subscriptionStateSourceProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 24: // telvanex.hd.wallpapers.presentation.wallpaper.WallpaperViewModel
          // Receives two mappers: the cached repository (61) built with the grid decorator, and a
          // new provideWallpaperRepository mapper built with the pager decorator.
          return (T) new WallpaperViewModel(appComponentImpl.wallpapersRepositoryProvider.get(), appComponentImpl.provideWallpaperRepository(), appComponentImpl.favoriteStateSourceProvider.get(), appComponentImpl.wallpaperWorkSchedulerProvider.get(), appComponentImpl.navigationCommunicationProvider.get(), appComponentImpl.downloadCommunicationProvider.get(), appComponentImpl.dispatchersProvider.get());

          case 25: // telvanex.hd.wallpapers.presentation.wallpapers.WallpapersViewModel
          // Shares the cached repository (61) with SimilarViewModel and WallpaperViewModel.
          return (T) new WallpapersViewModel(appComponentImpl.wallpapersRepositoryProvider.get(), appComponentImpl.dispatchersProvider.get());

          // An unknown id throws only when get() is called.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
