/*
 * Builds the home state: home reads the filter groups from the repository inside execute, turns
 * each filter into a row through HomeOption and hands a Loaded state to the success callback. A
 * failure goes to the error handler, and the finish callback runs either way.
 */
package homedata

import carousel.AdapterItem
import core.CoroutineDispatchers
import core.ErrorHandler
import entities.AttributesEntity
import gallery.GalleryItem
import gallery.GalleryRepository
import interactor.InteractorBase
import navigation.FilterNavigator
import page.PageItem
import page.PageViewModelMapper as FiltersState
import samples.FilterWithSample

/**
 * Loads the home filters and makes a row of each, its samples as thumbnails.
 */
interface HomeInteractor {

    suspend fun home(atFinish: () -> Unit, successful: (FiltersState) -> Unit)

    class Base(
        private val repository: GalleryRepository,
        dispatchers: CoroutineDispatchers,
        private val items: GalleryItem.Mapper<PageItem>,
        private val option: HomeOption,
        private val navigator: FilterNavigator,
        handleError: ErrorHandler
    ) : InteractorBase(dispatchers, handleError), HomeInteractor {

        // Each sample is mapped to a page item before the row is made; the attributes and
        // background are not used.
        private val rows = object : FilterWithSample.Mapper<AdapterItem> {
            override fun map(
                id: Int,
                title: String,
                attributes: AttributesEntity,
                background: String,
                sample: List<GalleryItem>
            ): AdapterItem = option.row(id, title, sample.map { it.map(items) }, navigator)
        }

        override suspend fun home(atFinish: () -> Unit, successful: (FiltersState) -> Unit) =
            execute(successful, atFinish) {
                FiltersState.Loaded(repository.filters().map(rows))
            }
    }
}
