/*
 * One GET with the id placed in the path, so id 42 requests pic/42.
 */
package telvanex.hd.wallpapers.data.pic

import retrofit2.http.GET
import retrofit2.http.Path

interface PicService {

    @GET("pic/{id}")
    suspend fun pic(@Path("id") id: Int): PicCloud
}
