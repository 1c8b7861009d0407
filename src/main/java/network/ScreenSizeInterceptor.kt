/*
 * Rewrites every request's address before it is sent on.
 */
package network

import app.di.DisplayProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the screen size the wallpapers are for (the chosen resolution), so the
 * pictures it links fit the screen.
 */
class ScreenSizeInterceptor(private val displayProvider: DisplayProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read per request, so a changed size applies to the next call; with x 1080 and y 1920 the
        // query gains width=1080 and height=1920.
        val size = displayProvider.screenSize()
        val url = chain.request().url().newBuilder()
            .addQueryParameter("width", size.x.toString())
            .addQueryParameter("height", size.y.toString())
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
