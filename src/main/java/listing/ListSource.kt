/*
 * Wraps a list of strings so that a caller-supplied mapper can turn it into any result type
 * without the list itself being exposed. ListSourceImpl simply hands its list to the mapper's map.
 * ListItemsMapper turns each string into a ResolutionItem holding a display label, the raw value,
 * a selection flag from CacheDataSource and the shared ChangeResolution, then wraps the items in a
 * ResolutionsUiImpl.
 */
package listing

import app.di.ResourceProvider
import config.CacheDataSource
import config.ChangeResolution
import presentation.resolution.ResolutionItem
import presentation.resolution.ResolutionsUi
import telvanex.hd.wallpapers.R

interface ListSource {

    fun <T : Any> map(mapper: ListMapper<T>): T

    class ListSourceImpl(private val list: List<String>) : ListSource {
        override fun <T : Any> map(mapper: ListMapper<T>): T = mapper.map(list)
    }

    interface ListMapper<T : Any> {

        fun map(list: List<String>): T

        class ListItemsMapper(
            private val cacheDataSource: CacheDataSource,
            private val changeResolution: ChangeResolution,
            private val resourceProvider: ResourceProvider
        ) : ListMapper<ResolutionsUi> {
            override fun map(list: List<String>): ResolutionsUi {
                // An empty list gives an empty ResolutionsUiImpl, and a mutable copy of the mapped
                // items is what gets wrapped.
                return ResolutionsUi.ResolutionsUiImpl(list.mapIndexed { index, value ->
                    // The first entry is labelled as the device's own screen
                    val label = if (index == 0) {
                        // For three values, index 0 gets the resource string formatted with its
                        // value, while indices 1 and 2 show the raw value.
                        resourceProvider.getString(R.string.my_screen, value)
                    } else {
                        value
                    }
                    ResolutionItem(
                        text = label,
                        value = value,
                        isSelected = cacheDataSource.isSelected(value),
                        changeResolution = changeResolution
                    )
                }.toMutableList())
            }
        }
    }
}
