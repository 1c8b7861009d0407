package telvanex.hd.wallpapers.data.pic

import core.ErrorHandler
import paging.PicPagingSource
import pic.PicResult
import sources.SafeCallSource

interface PicDataSource {

    suspend fun pic(id: Int): PicResult

    class CloudPicSource(
        private val source: PicPagingSource,
        handleError: ErrorHandler,
    ) : SafeCallSource(handleError), PicDataSource {
        override suspend fun pic(id: Int): PicResult = safeCall { source.picService.pic(id).toResult() }
    }
}
