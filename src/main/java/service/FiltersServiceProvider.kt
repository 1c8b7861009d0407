/*
 * Provides a FiltersService. The Retrofit-based implementation's getter calls createService from
 * AbstractServiceProvider on every access of the property.
 */
package service

import network.AbstractServiceProvider
import network.RetrofitBuilder
import telvanex.hd.wallpapers.data.filters.FiltersService

interface FiltersServiceProvider {

    val filtersService: FiltersService

    class RetrofitFiltersServiceProvider(
        retrofitBuilder: RetrofitBuilder,
    ) : AbstractServiceProvider(retrofitBuilder), FiltersServiceProvider {

        override val filtersService: FiltersService
            get() = createService(FiltersService::class.java)
    }
}
