/*
 * Declares gallery data access: filter groups, fresh and cached gallery results, wallpapers by id,
 * and the saved request state the interactor reads and writes.
 */
package gallery

import filters.FilterGroups
import telvanex.hd.wallpapers.Filter
import telvanex.hd.wallpapers.data.gallery.Gallery

interface GalleryRepository : FiltersInteractorBase {

	suspend fun filters(): FilterGroups

	suspend fun getGallery(): GalleryResult

	fun getWallpapersById(id: String): List<Gallery>

	fun clear()
	suspend fun getCachedGallery(): GalleryResult
	fun saveRequest(request: Filter)
	fun getSavedState(): Triple<GalleryResult, Int, Filter>
	suspend fun fetchGallery(request: Filter): GalleryResult
}
