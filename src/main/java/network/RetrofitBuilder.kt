package network

import retrofit2.Retrofit
import store.FavoritesStore
import store.HistoryStore

/**
 * The one Retrofit of the app, pointed at the server from the settings, built when first used.
 */
class RetrofitBuilder(
    private val http: FavoritesStore,
    private val converters: HistoryStore,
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
