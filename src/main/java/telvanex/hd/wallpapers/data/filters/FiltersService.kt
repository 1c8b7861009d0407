package telvanex.hd.wallpapers.data.filters

import kotlin.jvm.JvmSuppressWildcards as d_2
import retrofit2.http.GET

interface FiltersService {

    @d_2
    @GET("filters?channel=telvanex-main&sample=30")
    suspend fun filters(): List<FiltersCloud.Base>

    @d_2
    @GET("filters?channel=wallspic-app-category&sample=10")
    suspend fun categories(): List<FiltersCloud.Base>

}
