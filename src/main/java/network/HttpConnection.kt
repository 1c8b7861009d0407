/*
 * Gives the base address read from settings and a new OkHttpClient per call, with the disk cache
 * and the screen-size interceptor added as an application interceptor.
 */
package network

import okhttp3.OkHttpClient
import store.SettingsRepository

/**
 * The HTTP side of the server connection: its address and the client that reaches it.
 */
class HttpConnection(
    private val settings: SettingsRepository,
    private val httpCache: HttpCache,
    private val screenSizeInterceptor: ScreenSizeInterceptor,
) {

    fun baseUrl(): String = settings.baseUrl()

    fun client(): OkHttpClient = OkHttpClient.Builder()
        .cache(httpCache.cache())
        .addInterceptor(screenSizeInterceptor)
        .build()
}
