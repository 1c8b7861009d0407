/*
 * Retrofit endpoints for search: text suggestions for a partial query, and one page of gallery
 * results for a query.
 */
package telvanex.hd.wallpapers.data.search

import retrofit2.http.GET
import retrofit2.http.Query
import telvanex.hd.wallpapers.data.gallery.GalleryCloud

interface SearchService {
    @GET("suggest")
    suspend fun getSuggest(@Query("search") search: String): List<String>

    /**
     * The fixed amount and safe parameters in the path go out with every call, next to the query
     * and page.
     */
    @JvmSuppressWildcards
    @GET("gallery?amount=27&safe=1")
    suspend fun search(
        @Query("search") query: String,
        @Query("page") page: Int
    ): List<GalleryCloud.Base>
}
