package store

import okhttp3.OkHttpClient

/**
 * The HTTP side of the server connection: its address and the client that reaches it.
 */
class FavoritesStore(
    private val settings: SettingsRepository,
    private val wallpaperStore: WallpaperStore,
    private val downloadStore: DownloadStore,
) {

    fun baseUrl(): String = settings.baseUrl()

    fun client(): OkHttpClient = OkHttpClient.Builder()
        .cache(wallpaperStore.cache())
        .addInterceptor(downloadStore)
        .build()
}
