/*
 * Fetches one page of wallpapers for a Filter and reports failures through SafeCallSource. A
 * search filter is paged by page number, and every other filter by offset and amount.
 */
package telvanex.hd.wallpapers.data.gallery

import core.ErrorHandler
import gallery.GalleryApi
import sources.SafeCallSource
import telvanex.hd.wallpapers.Filter

interface GalleryDataSource {

    /**
     * The next page of [request] after the [offset] wallpapers already read.
     */
    suspend fun gallery(request: Filter, offset: Int): List<GalleryCloud>

    /**
     * How many wallpapers one page of [request] holds.
     */
    fun amount(request: Filter): Int

    class CloudGallerySource(
        private val api: GalleryApi,
        handleError: ErrorHandler,
    ) : SafeCallSource(handleError), GalleryDataSource {

        /**
         * A search asks for the page after the ones read, so page 0 asks for page 1 and page 2
         * asks for page 3, and the offset is ignored. Other filters send their params with offset
         * and amount, for example offset 40 and amount 20 for the third page of 20.
         */
        override suspend fun gallery(request: Filter, offset: Int): List<GalleryCloud.Base> = safeCall {
            if (request is Filter.Query)
                api.searchService.search(request.text(), request.page + 1)
            else
                api.galleryService.gallery(request.params(), offset, amount(request))
        }

        // The search service asks for 27 at a time.
        override fun amount(request: Filter) = if (request is Filter.Query) 27 else request.pageSize()
    }
}
