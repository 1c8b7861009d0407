/*
 * Wires the home and category screens. HomeInteractor reuses the GalleryItem.Mapper<PageItem>
 * built in DataFactories, along with HomeOption.Rows and the FilterNavigator. CategoriesInteractor
 * maps filter data through FilterListMapper, whose inner CategoryMapperImpl holds NavigateFilter.
 * It reads from CloudCategoriesRepository, which is built from the cloud FiltersDataSource, the
 * FiltersRepository.Presets object and the ColorSelectListener.
 */
package modules

import app.color.ColorSelectListener
import app.di.ResourceProvider
import core.CoroutineDispatchers
import core.ErrorHandler
import domain.filters.CategoriesInteractor
import domain.filters.CategoriesRepository
import domain.filters.Category
import domain.filters.CloudCategoriesRepository
import domain.filters.FilterData
import filterdata.FiltersRepository
import gallery.GalleryItem
import gallery.GalleryRepository
import homedata.HomeInteractor
import homedata.HomeOption
import navigation.FilterNavigator
import navigation.NavigateFilter
import page.PageItem
import telvanex.hd.wallpapers.data.filters.FiltersDataSource

/**
 * The graph's factories for the home and categories screens.
 */
object ProvideHomeInteractorFactory {
    @JvmStatic
    fun provide(
        module: AppComponentsModule,
        repository: GalleryRepository,
        dispatchers: CoroutineDispatchers,
        items: GalleryItem.Mapper<PageItem>,
        option: HomeOption,
        navigator: FilterNavigator,
        handleError: ErrorHandler
    ): HomeInteractor = HomeInteractor.Base(repository, dispatchers, items, option, navigator, handleError)
}

object ProvideHomeOptionFactory {
    /**
     * Rows is the only HomeOption this graph builds.
     */
    @JvmStatic
    fun provide(module: DataModule): HomeOption = HomeOption.Rows()
}

object ProvideCategoriesInteractorFactory {
    /**
     * Each call makes a new FilterListMapper and CategoryMapperImpl, so interactors never share
     * mapper objects even when their repository and NavigateFilter are shared.
     */
    @JvmStatic
    fun provide(
        module: AppComponentsModule,
        repository: CategoriesRepository,
        navigateFilter: NavigateFilter,
        resources: ResourceProvider,
        dispatchers: CoroutineDispatchers,
        handleError: ErrorHandler
    ): CategoriesInteractor = CategoriesInteractor.Base(
        FilterData.FilterDataMapper.FilterListMapper(Category.CategoryMapper.CategoryMapperImpl(navigateFilter), resources),
        repository,
        dispatchers,
        handleError
    )
}

object ProvideCategoriesRepositoryFactory {
    @JvmStatic
    fun provide(
        module: AppComponentsModule,
        dataSource: FiltersDataSource,
        presets: FiltersRepository,
        resources: ResourceProvider,
        colorSelectListener: ColorSelectListener
    ): CategoriesRepository = CloudCategoriesRepository(dataSource, presets, resources, colorSelectListener)
}

object ProvideFiltersRepositoryFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): FiltersRepository = FiltersRepository.Presets()
}
