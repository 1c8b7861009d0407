/*
 * Forwards each picture lookup to the data source as it is, suspending while it loads.
 */
package pic

import telvanex.hd.wallpapers.data.pic.PicDataSource

class CloudPicRepository(private val dataSource: PicDataSource) : PicRepository {
    override suspend fun pic(id: Int): PicResult = dataSource.pic(id)
}
