/*
 * Exposes the gallery and search services, each made by createService from the shared Retrofit
 * builder.
 */
package gallery

import network.AbstractServiceProvider
import network.RetrofitBuilder
import telvanex.hd.wallpapers.data.gallery.GalleryService
import telvanex.hd.wallpapers.data.search.SearchService

/**
 * The wallpaper lists of the server: browsing and search.
 */
interface GalleryApi {

    val galleryService: GalleryService

    val searchService: SearchService

    class RetrofitGalleryApi(retrofitBuilder: RetrofitBuilder) : AbstractServiceProvider(retrofitBuilder), GalleryApi {

        /**
         * A getter, so createService runs on every read of either property.
         */
        override val galleryService: GalleryService
            get() = createService(GalleryService::class.java)

        override val searchService: SearchService
            get() = createService(SearchService::class.java)
    }
}
