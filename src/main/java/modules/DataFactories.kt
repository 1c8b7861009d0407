/*
 * Builds the data side of the graph, one object per call. Context and preferences feed the HTTP
 * stack (settings, cache, screen-size interceptor), whose RetrofitBuilder serves the filters,
 * gallery and picture services. Room supplies the favourites DAO. GalleryItemMapper then joins
 * gallery data, favourites, filters and an in-memory cache, and is shared by the list, favourites
 * and history interactors. The item mapper WallpaperItem.Mapper feeds the page mappers, and those
 * feed the interactors. Whether two consumers share one object depends on the graph reusing the
 * value a factory returned.
 */
package modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.di.DisplayProvider
import app.di.ResourceProvider
import app.favorites.FavoritesDao
import app.favorites.FavoritesLocalSource
import app.favorites.FavoritesRepository
import app.search.EmptySearchItem
import app.storage.CacheStore
import core.CoroutineDispatchers
import core.ErrorHandler
import data.PicDto
import decor.PageDecorator
import favorites.FavoriteCommunication
import favorites.FavoriteStateHolder
import favorites.FavoriteStateSource
import favorites.FavoritesInteractor
import favorites.FavoritesMapper
import gallery.FiltersInteractorBase
import gallery.GalleryApi
import gallery.GalleryCache
import gallery.GalleryInteractor
import gallery.GalleryItem
import gallery.GalleryMapper
import gallery.GalleryResult
import gallerylist.GalleryItemMapper
import gallerylist.WallpaperListRepository
import history.HistoryInteractor
import info.InfoNavigator
import mapping.ResultMapper
import navigation.NavigationCommunication
import network.HttpCache
import network.HttpCacheDirectory
import network.HttpConnection
import network.JsonConverter
import network.RetrofitBuilder
import network.ScreenSizeInterceptor
import page.GalleryPageMapper
import page.PageItem
import page.PageMapper
import page.PageViewModelMapper
import page.WallpaperItem
import pic.CloudPicRepository
import pic.InfoInteractor
import pic.InfoStateMapper
import pic.PicRepository
import pic.PicResult
import service.FiltersServiceProvider
import service.PicServiceProvider
import store.AppPreferences
import store.SettingsRepository
import subscription.SubscriptionStatus
import telvanex.hd.wallpapers.data.filters.FiltersDataSource
import telvanex.hd.wallpapers.data.gallery.GalleryDataSource
import telvanex.hd.wallpapers.data.local.AppDatabase
import telvanex.hd.wallpapers.data.pic.PicDataSource
import telvanex.hd.wallpapers.presentation.wallpaper.info.InfoState

// Context, preferences and cache

object ProvideContextFactory {
    /**
     * Returns the Application itself, so every consumer of this Context holds the application-wide
     * context rather than an activity.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, application: Application): Context = application
}

object ProvideSharedPreferencesFactory {
    /**
     * The file name is the package name plus "_preferences" (package a.b gives a.b_preferences).
     * This is the same name Android uses for default shared preferences, so both routes reach one
     * file.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}

object ProvideAppPreferencesFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, preferences: SharedPreferences): AppPreferences = AppPreferences(preferences)
}

object ProvideCacheStoreFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): CacheStore = CacheStore.ContextCacheStore(context)
}

object ProvideCoroutineDispatchersFactory {
    @JvmStatic
    fun provide(): CoroutineDispatchers = CoroutineDispatchers()
}

object ProvideErrorHandlerFactory {
    /**
     * ResultMapper is the only ErrorHandler built here. Several factories below take the concrete
     * ResultMapper type instead, so the graph must also expose it under that class.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule): ErrorHandler = ResultMapper()
}

// The server connection

object ProvideSettingsRepositoryFactory {
    @JvmStatic
    fun provide(): SettingsRepository = SettingsRepository()
}

object ProvideHttpCacheDirectoryFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): HttpCacheDirectory = HttpCacheDirectory(context)
}

object ProvideHttpCacheFactory {
    @JvmStatic
    fun provide(source: HttpCacheDirectory): HttpCache = HttpCache(source)
}

object ProvideScreenSizeInterceptorFactory {
    @JvmStatic
    fun provide(displayProvider: DisplayProvider): ScreenSizeInterceptor = ScreenSizeInterceptor(displayProvider)
}

object ProvideHttpConnectionFactory {
    /**
     * The interceptor holds DisplayProvider, which reads CacheDataSource from the preference
     * chain. Building the connection therefore pulls in preferences, the Context and the disk
     * cache directory.
     */
    @JvmStatic
    fun provide(settings: SettingsRepository, httpCache: HttpCache, screenSizeInterceptor: ScreenSizeInterceptor): HttpConnection =
        HttpConnection(settings, httpCache, screenSizeInterceptor)
}

object ProvideJsonConverterFactory {
    @JvmStatic
    fun provide(): JsonConverter = JsonConverter()
}

object ProvideRetrofitBuilderFactory {
    /**
     * One RetrofitBuilder instance, when the graph reuses it, backs the filters service,
     * GalleryApi and PicServiceProvider alike.
     */
    @JvmStatic
    fun provide(http: HttpConnection, converters: JsonConverter): RetrofitBuilder = RetrofitBuilder(http, converters)
}

object ProvideFiltersServiceProviderFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, retrofitBuilder: RetrofitBuilder): FiltersServiceProvider =
        FiltersServiceProvider.RetrofitFiltersServiceProvider(retrofitBuilder)
}

object ProvideFiltersDataSourceFactory {
    /**
     * filtersService is read from the provider while the source is being built, so the source
     * keeps that service object rather than the provider.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, provider: FiltersServiceProvider, handleError: ErrorHandler): FiltersDataSource =
        FiltersDataSource.CloudFiltersSource(provider.filtersService, handleError)
}

object ProvideGalleryApiFactory {
    @JvmStatic
    fun provide(module: DataModule, retrofitBuilder: RetrofitBuilder): GalleryApi = GalleryApi.RetrofitGalleryApi(retrofitBuilder)
}

object ProvideGalleryDataSourceFactory {
    @JvmStatic
    fun provide(module: DataModule, api: GalleryApi, handleError: ErrorHandler): GalleryDataSource =
        GalleryDataSource.CloudGallerySource(api, handleError)
}

// Room: favourites and history

object ProvideAppDatabaseFactory {
    /**
     * The table is small and the pager reads a favourite's state as it shows a page, so queries
     * may run on the main thread.
     */
    @JvmStatic
    fun provide(module: WorkerModule, application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.NAME).allowMainThreadQueries().build()
}

object ProvideFavoritesDaoFactory {
    @JvmStatic
    fun provide(module: WorkerModule, database: AppDatabase): FavoritesDao = database.favoritesDao()
}

object ProvideFavoritesLocalSourceFactory {
    @JvmStatic
    fun provide(module: RepositoryModule, dao: FavoritesDao): FavoritesLocalSource = FavoritesLocalSource.Base(dao)
}

object ProvideFavoritesRepositoryFactory {
    /**
     * The repository receives the DAO twice, once directly and once wrapped in
     * FavoritesLocalSource.Base, and both paths reach the same DAO object the graph passed in.
     */
    @JvmStatic
    fun provide(module: RepositoryModule, local: FavoritesLocalSource, dao: FavoritesDao, handleError: ErrorHandler): FavoritesRepository =
        FavoritesRepository.Base(local, dao, handleError)
}

object ProvideFavoriteStateHolderFactory {
    /**
     * The holder is returned as FavoriteCommunication and as FavoriteStateSource below. A change
     * sent through one shows in the other only if both factories receive this same holder.
     */
    @JvmStatic
    fun provide(module: RepositoryModule): FavoriteStateHolder = FavoriteStateHolder()
}

object ProvideFavoriteCommunicationFactory {
    @JvmStatic
    fun provide(module: RepositoryModule, holder: FavoriteStateHolder): FavoriteCommunication = holder
}

object ProvideFavoriteStateSourceFactory {
    @JvmStatic
    fun provide(module: RepositoryModule, holder: FavoriteStateHolder): FavoriteStateSource = holder
}

// The wallpaper lists

object ProvideGalleryCacheFactory {
    @JvmStatic
    fun provide(module: CacheModule): GalleryCache = GalleryCache()
}

object ProvideGalleryItemMapperFactory {
    /**
     * Central data object: gallery source, favourites, filters and GalleryCache meet here. It is
     * passed on as FiltersInteractorBase and as the repository of every list, favourites and
     * history interactor.
     */
    @JvmStatic
    fun provide(
        module: DataModule,
        dataSource: GalleryDataSource,
        favorites: FavoritesRepository,
        filtersDataSource: FiltersDataSource,
        cache: GalleryCache,
    ): GalleryItemMapper = GalleryItemMapper(dataSource, favorites, filtersDataSource, cache)
}

object ProvideGalleryServiceFactory {
    /**
     * Returns the GalleryItemMapper unchanged, only retyped.
     */
    @JvmStatic
    fun provide(module: DataModule, repository: GalleryItemMapper): FiltersInteractorBase = repository
}

object ProvidePageMapperFactory {
    /**
     * The cast requires the FiltersInteractorBase object to also implement PageMapper.Selection;
     * any other object throws ClassCastException when the graph builds the page mapper.
     */
    @JvmStatic
    fun provide(module: DataModule, navigation: NavigationCommunication, repository: FiltersInteractorBase): PageMapper =
        PageMapper.Base(navigation, repository as PageMapper.Selection)
}

object ProvideCacheRepositoryFactory {
    /**
     * This mapper is reused by the three page mappers, by the favourites and history interactors
     * and by HomeInteractor, so all of them turn gallery items into PageItem the same way.
     */
    @JvmStatic
    fun provide(
        module: DataModule,
        favorites: FavoritesRepository,
        communication: FavoriteCommunication,
        pageMapper: PageMapper,
    ): GalleryItem.Mapper<PageItem> = WallpaperItem.Mapper(favorites, communication, pageMapper)
}

object ProvideFeedPageRepositoryFactory {
    /**
     * The feed, search and wallpaper page mappers take the same inputs. Only the search one adds
     * the trailing lambda, which returns a one-element list holding an EmptySearchItem.
     */
    @JvmStatic
    fun provide(
        module: DataModule,
        items: GalleryItem.Mapper<PageItem>,
        decorator: PageDecorator,
        status: SubscriptionStatus,
    ): GalleryResult.Mapper<PageViewModelMapper> = GalleryPageMapper(items, decorator, status)
}

object ProvideSearchPageRepositoryFactory {
    @JvmStatic
    fun provide(
        module: DataModule,
        items: GalleryItem.Mapper<PageItem>,
        decorator: PageDecorator,
        status: SubscriptionStatus,
    ): GalleryResult.Mapper<PageViewModelMapper> = GalleryPageMapper(items, decorator, status) { listOf(EmptySearchItem()) }
}

object ProvideWallpaperPageRepositoryFactory {
    @JvmStatic
    fun provide(
        module: DataModule,
        items: GalleryItem.Mapper<PageItem>,
        decorator: PageDecorator,
        status: SubscriptionStatus,
    ): GalleryResult.Mapper<PageViewModelMapper> = GalleryPageMapper(items, decorator, status)
}

object ProvideSearchRepositoryFactory {
    /**
     * Same inputs as the wallpapers factory below. This one builds SimpleGalleryInteractor, the
     * wallpapers one CachedGalleryInteractor.
     */
    @JvmStatic
    fun provide(
        module: DataModule,
        repository: GalleryItemMapper,
        dispatchers: CoroutineDispatchers,
        handleError: ResultMapper,
        mapper: GalleryResult.Mapper<PageViewModelMapper>,
    ): WallpaperListRepository = GalleryInteractor.SimpleGalleryInteractor(mapper, repository, dispatchers, handleError)
}

object ProvideWallpapersRepositoryFactory {
    @JvmStatic
    fun provide(
        module: DataModule,
        repository: GalleryItemMapper,
        dispatchers: CoroutineDispatchers,
        handleError: ResultMapper,
        mapper: GalleryResult.Mapper<PageViewModelMapper>,
    ): WallpaperListRepository = GalleryInteractor.CachedGalleryInteractor(mapper, repository, dispatchers, handleError)
}

object ProvideFavoriteUseCaseFactory {
    /**
     * Favourites wrap the shared item mapper in FavoritesMapper, while history wraps it in
     * GalleryMapper. Both read through the same GalleryItemMapper.
     */
    @JvmStatic
    fun provide(
        module: RepositoryModule,
        repository: GalleryItemMapper,
        dispatchers: CoroutineDispatchers,
        handleError: ResultMapper,
        items: GalleryItem.Mapper<PageItem>,
    ): FavoritesInteractor = FavoritesInteractor.Base(FavoritesMapper(items), repository, dispatchers, handleError)
}

object ProvideHistoryInteractorFactory {
    @JvmStatic
    fun provide(
        module: ViewModelModule,
        repository: GalleryItemMapper,
        dispatchers: CoroutineDispatchers,
        handleError: ResultMapper,
        items: GalleryItem.Mapper<PageItem>,
    ): HistoryInteractor = HistoryInteractor.Base(GalleryMapper(items), repository, dispatchers, handleError)
}

// Picture info

object ProvidePicServiceProviderFactory {
    @JvmStatic
    fun provide(module: InfoModule, retrofitBuilder: RetrofitBuilder): PicServiceProvider = PicServiceProvider(retrofitBuilder)
}

object ProvidePicDataSourceFactory {
    @JvmStatic
    fun provide(module: InfoModule, source: PicServiceProvider, handleError: ErrorHandler): PicDataSource =
        PicDataSource.CloudPicSource(source, handleError)
}

object ProvidePicRepositoryFactory {
    /**
     * Picture chain: RetrofitBuilder goes into PicServiceProvider, then into CloudPicSource with
     * the ErrorHandler, then into CloudPicRepository.
     */
    @JvmStatic
    fun provide(module: InfoModule, dataSource: PicDataSource): PicRepository = CloudPicRepository(dataSource)
}

object ProvideInfoDataFactory {
    @JvmStatic
    fun provide(module: InfoModule): PicResult.Mapper<PicDto> = PicDto.Mapper()
}

object ProvideInfoNavigatorFactory {
    @JvmStatic
    fun provide(module: InfoModule, navigation: NavigationCommunication): InfoNavigator = InfoNavigator.InfoNavigatorImpl(navigation)
}

object ProvideInfoStateFactory {
    /**
     * InfoInteractor gets two PicResult mappers: PicDto.Mapper and this InfoStateMapper, which
     * also holds the InfoNavigator and resources.
     */
    @JvmStatic
    fun provide(module: InfoModule, navigator: InfoNavigator, resources: ResourceProvider): PicResult.Mapper<InfoState> =
        InfoStateMapper(navigator, resources)
}

object ProvideInfoInteractorFactory {
    @JvmStatic
    fun provide(
        module: InfoModule,
        mapper: PicResult.Mapper<PicDto>,
        infoMapper: PicResult.Mapper<InfoState>,
        repository: PicRepository,
        dispatchers: CoroutineDispatchers,
        handleError: ResultMapper,
    ): InfoInteractor = InfoInteractor.BaseInfoInteractor(mapper, infoMapper, repository, dispatchers, handleError)
}
