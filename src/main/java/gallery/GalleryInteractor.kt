/*
 * Coordinates gallery loading between a repository and UI callbacks. The abstract base forwards
 * saved-state, save-request and clear calls straight to the repository. Its loadGallery fetches a
 * result for a filter, maps it to a page, and passes the page to the success callback inside
 * dispatchers.withContext. On any exception it delivers a single-item error page, then passes the
 * exception to the error handler. The two concrete classes add nothing to the base.
 */
package gallery

import page.PageItem
import page.PageViewModelMapper
import core.CoroutineDispatchers
import core.ErrorHandler
import interactor.InteractorBase
import gallerylist.WallpaperListRepository
import telvanex.hd.wallpapers.Filter

interface GalleryInteractor {

	fun clear()

	fun getSavedState(): Triple<GalleryResult, Int, Filter>
	fun saveRequest(request: Filter)

	suspend fun loadGallery(
		wallpaperRequest: Filter,
		atFinish: () -> Unit,
		successful: (PageViewModelMapper) -> Unit
	)

	fun isLastVisibleItem(id: String, lastVisibleItemPosition: Int): Boolean

	abstract class AbstractGalleryInteractor(
		private val mapper: GalleryResult.Mapper<PageViewModelMapper>,
		private val repository: GalleryRepository,
		private val dispatchers: CoroutineDispatchers,
		private val handleError: ErrorHandler
	) : InteractorBase(dispatchers, handleError), WallpaperListRepository {

		override fun getSavedState() = repository.getSavedState()
		override fun saveRequest(request: Filter) = repository.saveRequest(request)
		override fun clear() = repository.clear()

		/**
		 * True only when the repository holds wallpapers for this id and their count equals the
		 * position; for example, 20 items with position 20 gives true, position 19 gives false,
		 * and an empty list always gives false.
		 */
		override fun isLastVisibleItem(id: String, lastVisibleItemPosition: Int): Boolean {
			val list = repository.getWallpapersById(id)
			return list.isNotEmpty()
					&& list.size == lastVisibleItemPosition
		}

		override suspend fun loadGallery(
			wallpaperRequest: Filter,
			atFinish: () -> Unit,
			successful: (PageViewModelMapper) -> Unit
		) {
			try {
				repository.fetchGallery(wallpaperRequest).map(mapper).let { page ->
					dispatchers.withContext {
						successful(page)
					}
				}
			}
			catch (e: Exception) {
				// Deliver an error page first, then report the failure
				PageViewModelMapper.Page(listOf(PageItem.Error(e))).let { page ->
					dispatchers.withContext { successful(page) }
				}
				handleError(e)
			}
			finally {
				// Runs after both the success and error branches, even if handleError throws, so
				// the finish callback is reached whether or not the load succeeded.
				dispatchers.withContext { atFinish() }
			}
		}
	}

	class SimpleGalleryInteractor(
		mapper: GalleryResult.Mapper<PageViewModelMapper>,
		repository: GalleryRepository,
		dispatchers: CoroutineDispatchers,
		handleError: ErrorHandler
	) : AbstractGalleryInteractor(mapper, repository, dispatchers, handleError)

	class CachedGalleryInteractor(
		mapper: GalleryResult.Mapper<PageViewModelMapper>,
		repository: GalleryRepository,
		dispatchers: CoroutineDispatchers,
		handleError: ErrorHandler
	) : AbstractGalleryInteractor(mapper, repository, dispatchers, handleError)
}
