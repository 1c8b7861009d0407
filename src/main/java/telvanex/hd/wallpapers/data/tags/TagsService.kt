/*
 * Retrofit endpoint that fetches one page of tags, returned inside Response so callers can check
 * the HTTP status before reading the body.
 */
package telvanex.hd.wallpapers.data.tags

import retrofit2.Response
import retrofit2.http.GET
import telvanex.hd.wallpapers.model.ServerResponse
import telvanex.hd.wallpapers.model.Tag

interface TagsService {
    @GET("tags")
    suspend fun getTags(
        @retrofit2.http.Query("is_top") is_top: Int,
        @retrofit2.http.Query("page") page: Int,
        @retrofit2.http.Query("amount") amount: Int
    ): @JvmSuppressWildcards Response<ServerResponse<Tag>>
}
