/*
 * Fetches filters and categories from FiltersService, wrapping each call in
 * SafeCallSource.safeCall with the supplied ErrorHandler. Returning List<FiltersCloud.Base> still
 * satisfies List<FiltersCloud> because List is covariant.
 */
package telvanex.hd.wallpapers.data.filters

import core.ErrorHandler
import sources.SafeCallSource

interface FiltersDataSource {
    suspend fun filters(): List<FiltersCloud>

    suspend fun categories(): List<FiltersCloud>

    class CloudFiltersSource(
        private val filtersService: FiltersService,
        handleError: ErrorHandler,
    ) : SafeCallSource(handleError), FiltersDataSource {

        override suspend fun filters(): List<FiltersCloud.Base> = safeCall { filtersService.filters() }

        override suspend fun categories(): List<FiltersCloud.Base> = safeCall { filtersService.categories() }

    }
}
