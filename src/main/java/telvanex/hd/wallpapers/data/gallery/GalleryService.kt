/*
 * Declares one GET of the gallery with a fixed safe flag, the filter's parameters merged in, and
 * offset and amount as query values.
 */
package telvanex.hd.wallpapers.data.gallery

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The server's wallpaper lists, chosen by filter, colour, tag or likeness (see Filter.params).
 */
interface GalleryService {

    /**
     * Stops Kotlin from declaring the map as Map<String, ? extends String>, since Retrofit rejects
     * wildcard types in a QueryMap.
     */
    @JvmSuppressWildcards
    @GET("gallery?safe=1")
    suspend fun gallery(
        @QueryMap params: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("amount") amount: Int
    ): List<GalleryCloud.Base>
}
