/*
 * Retrofit GET endpoints for filters and categories that differ only in the fixed channel and
 * sample query values in their paths.
 */
package telvanex.hd.wallpapers.data.filters

import retrofit2.http.GET

interface FiltersService {

    @JvmSuppressWildcards
    @GET("filters?channel=telvanex-main&sample=30")
    suspend fun filters(): List<FiltersCloud.Base>

    @JvmSuppressWildcards
    @GET("filters?channel=wallspic-app-category&sample=10")
    suspend fun categories(): List<FiltersCloud.Base>

}
