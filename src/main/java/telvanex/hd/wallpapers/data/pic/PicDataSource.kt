/*
 * Loads one picture's details by id through the service provider and converts the response to
 * PicResult; a failure goes to the error handler and is then rethrown.
 */
package telvanex.hd.wallpapers.data.pic

import core.ErrorHandler
import service.PicServiceProvider
import pic.PicResult
import sources.SafeCallSource

interface PicDataSource {

    suspend fun pic(id: Int): PicResult

    class CloudPicSource(
        private val source: PicServiceProvider,
        handleError: ErrorHandler,
    ) : SafeCallSource(handleError), PicDataSource {
        override suspend fun pic(id: Int): PicResult = safeCall { source.picService.pic(id).toResult() }
    }
}
