/*
 * build returns one lazily made Retrofit; the base address and client are read only on first use,
 * so later settings changes do not reach it.
 */
package network

import retrofit2.Retrofit

/**
 * The one Retrofit of the app, pointed at the server from the settings, built when first used.
 */
class RetrofitBuilder(
    private val http: HttpConnection,
    private val converters: JsonConverter,
) {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(http.baseUrl())
            .client(http.client())
            .addConverterFactory(converters.factory())
            .build()
    }

    fun build(): Retrofit = retrofit
}
