/*
 * Every read of picService asks Retrofit for a new PicService proxy; the Retrofit behind it is
 * shared.
 */
package service

import network.AbstractServiceProvider
import network.RetrofitBuilder
import telvanex.hd.wallpapers.data.pic.PicService

/**
 * Reaches the server's picture info.
 */
class PicServiceProvider(retrofitBuilder: RetrofitBuilder) : AbstractServiceProvider(retrofitBuilder) {

    val picService: PicService
        get() = createService(PicService::class.java)
}
