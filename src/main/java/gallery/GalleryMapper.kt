/*
 * Turns a gallery result's items into one page of adapter items, putting an empty-history text and
 * icon placeholder first when there are no items.
 */
package gallery

import carousel.AdapterItem
import page.PageItem
import page.PageViewModelMapper
import favorites.TextIconItem
import telvanex.hd.wallpapers.R

class GalleryMapper(
	private val galleryMapper: GalleryItem.Mapper<PageItem>
) : GalleryResult.Mapper<PageViewModelMapper> {

	override fun map(source: List<GalleryItem>, isEmpty: Boolean): PageViewModelMapper {
		return mutableListOf<AdapterItem>().run {
			if (source.isEmpty()) {
				add(TextIconItem(R.string.history_empty, R.drawable.ic_history_large))
			}

			// Each item maps itself through galleryMapper, keeping source order, and the results
			// follow any placeholder.
			source
				.asSequence()
				.map { item -> item.map(galleryMapper) }
				.toList()
				.let { addAll(it) }

			PageViewModelMapper.Page(this)
		}
	}
}
