/*
 * Builds the navigation channels, the first-launch and start helpers, and the resolution settings
 * chain. AppPreferences feeds PreferenceStore and then CacheDataSource, which ListRepository,
 * ChangeResolution, the list mapper and DisplayProvider all read. ScreenModel finally pairs
 * ListRepository with that mapper. One ResolutionToggle is exposed as both ToggleEvents and
 * ToggleState.
 */
package modules

import android.app.Application
import app.di.DisplayProvider
import app.di.ResourceProvider
import config.CacheDataSource
import config.ChangeResolution
import config.LanguageStore
import config.ListOption
import config.PreferenceStore
import telvanex.hd.wallpapers.presentation.settings.CacheSizeCommunication
import listing.ListRepository
import listing.ListSource
import listing.ResolutionListRepository
import listing.ScreenModel
import navigation.FilterNavigator
import navigation.NavigateFilter
import navigation.NavigationCommunication
import presentation.resolution.ResolutionEvents
import presentation.resolution.ResolutionToggle
import presentation.resolution.ResolutionsUi
import presentation.resolution.ToggleEvents
import presentation.resolution.ToggleState
import startdata.StartInteractor
import store.AppPreferences
import telvanex.hd.wallpapers.presentation.main.FirstLaunchGate
import telvanex.hd.wallpapers.presentation.main.FirstLaunchStore
import telvanex.hd.wallpapers.presentation.main.LaunchStore
import telvanex.hd.wallpapers.presentation.main.MainOption
import telvanex.hd.wallpapers.presentation.start.StartOption

object ProvideNavigationCommunicationFactory {
    /**
     * PageMapper.Base and InfoNavigatorImpl both take a NavigationCommunication. They use one
     * channel only when the graph hands them this same instance.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule): NavigationCommunication = NavigationCommunication.Base()
}

object ProvideNavigateFilterFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): NavigateFilter = NavigateFilter.Base()
}

object ProvideFilterNavigatorFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): FilterNavigator = FilterNavigator.Base()
}

object ProvideLaunchStoreFactory {
    /**
     * FirstLaunchStore is built on the same AppPreferences as the other settings, and
     * FirstLaunchGateImpl reaches it only through LaunchStore.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, preferences: AppPreferences): LaunchStore = FirstLaunchStore(preferences)
}

object ProvideFirstLaunchGateFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, launchStore: LaunchStore): FirstLaunchGate =
        FirstLaunchGate.FirstLaunchGateImpl(launchStore)
}

object ProvideStartInteractorFactory {
    /**
     * Receives the Application, not an activity Context.
     */
    @JvmStatic
    fun provide(module: AppComponentsModule, application: Application): StartInteractor =
        StartInteractor.Base(application)
}

object ProvideMainOptionFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): MainOption = MainOption.Base()
}

object ProvideStartOptionFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): StartOption = StartOption.Base()
}

object ProvideCacheSizeCommunicationFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): CacheSizeCommunication = CacheSizeCommunication.Base()
}

object ProvidePreferenceStoreFactory {
    @JvmStatic
    fun provide(module: NetworkModule, preferences: AppPreferences): PreferenceStore = PreferenceStore.Base(preferences)
}

object ProvideCacheDataSourceFactory {
    @JvmStatic
    fun provide(module: NetworkModule, store: PreferenceStore): CacheDataSource = CacheDataSource.Base(store)
}

object ProvideLanguageStoreFactory {
    @JvmStatic
    fun provide(module: NetworkModule): LanguageStore = LanguageStore.Base()
}

object ProvideListOptionFactory {
    /**
     * Fixed choices as width x height, lowest first, from 720x1280 to 2160x3840.
     * ResolutionListRepository receives this list together with DisplayProvider.
     */
    @JvmStatic
    fun provide(module: NetworkModule): ListOption = ListOption(
        listOf("720x1280", "1080x1920", "1440x2560", "2160x3840")
    )
}

object ProvideListRepositoryFactory {
    @JvmStatic
    fun provide(
        module: NetworkModule,
        languageStore: LanguageStore,
        cacheDataSource: CacheDataSource,
        option: ListOption,
        displayProvider: DisplayProvider,
    ): ListRepository = ResolutionListRepository(languageStore, cacheDataSource, option, displayProvider)
}

object ProvideResolutionToggleFactory {
    /**
     * ToggleEvents and ToggleState below both return the toggle they are given. A change made
     * through the events side shows in the state side only when both factories receive this one
     * object.
     */
    @JvmStatic
    fun provide(module: NetworkModule): ResolutionToggle = ResolutionToggle()
}

object ProvideToggleEventsFactory {
    @JvmStatic
    fun provide(module: NetworkModule, toggle: ResolutionToggle): ToggleEvents = toggle
}

object ProvideToggleStateFactory {
    @JvmStatic
    fun provide(module: NetworkModule, toggle: ResolutionToggle): ToggleState = toggle
}

object ProvideResolutionEventsFactory {
    @JvmStatic
    fun provide(module: NetworkModule): ResolutionEvents = ResolutionEvents.ResolutionEventsImpl()
}

object ProvideChangeResolutionFactory {
    /**
     * ChangeResolution receives the events side of the toggle, not ToggleState, together with
     * CacheDataSource.
     */
    @JvmStatic
    fun provide(module: NetworkModule, cacheDataSource: CacheDataSource, events: ToggleEvents): ChangeResolution =
        ChangeResolution.Base(cacheDataSource, events)
}

object ProvideResolutionsMapperFactory {
    @JvmStatic
    fun provide(
        module: NetworkModule,
        cacheDataSource: CacheDataSource,
        changeResolution: ChangeResolution,
        resourceProvider: ResourceProvider,
    ): ListSource.ListMapper<ResolutionsUi> =
        ListSource.ListMapper.ListItemsMapper(cacheDataSource, changeResolution, resourceProvider)
}

object ProvideScreenModelFactory {
    /**
     * ScreenModelImpl combines the list repository with ListItemsMapper. That mapper holds
     * CacheDataSource, ChangeResolution and ResourceProvider, so the settings screen reads and
     * changes the resolution through the same CacheDataSource.
     */
    @JvmStatic
    fun provide(
        module: NetworkModule,
        repository: ListRepository,
        mapper: ListSource.ListMapper<ResolutionsUi>,
    ): ScreenModel = ScreenModel.ScreenModelImpl(repository, mapper)
}
