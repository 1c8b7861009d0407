/*
 * Holds the category and color lists for the filters screen and builds the screen's loaded UI
 * model from them through a mapper. FilterDataValue passes both lists to FilterDataMapper.build.
 * FilterListMapper assembles one flat adapter list in a fixed order and wraps it in
 * FiltersUi.Loaded, mapping each category through the injected category mapper.
 */
package domain.filters

import app.di.ResourceProvider
import carousel.AdapterItem
import categories.HeaderSize
import categories.TextHeaderItem
import colors.ColorsItem
import presentation.filters.CategoryItem
import page.PageViewModelMapper as FiltersUi
import telvanex.hd.wallpapers.R

interface FilterData {
    fun <T> map(mapper: FilterDataMapper<T>): T

    interface FilterDataMapper<T> {

        fun build(categories: List<Category>, colors: List<AdapterItem>): T

        class FilterListMapper(
            private val categoryMapper: Category.CategoryMapper<CategoryItem>,
            private val resourceProvider: ResourceProvider
        ) :
            FilterDataMapper<FiltersUi> {
            override fun build(
                categories: List<Category>,
                colors: List<AdapterItem>
            ): FiltersUi {
                // The list order sets the screen order: a discover header, one ColorsItem holding
                // every color, a large category header, then one item per category, so three
                // categories give a list of six entries.
                return FiltersUi.Loaded(
                    mutableListOf<AdapterItem>().apply {
                        add(
                            TextHeaderItem(
                                resourceProvider.getString(R.string.discover)
                            )
                        )
                        add(ColorsItem(colors))
                        add(
                            TextHeaderItem(
                                resourceProvider.getString(R.string.category),
                                HeaderSize.LargeHeaderSize()
                            )
                        )
                        addAll(categories.map { it.map(categoryMapper) })
                    }
                )
            }
        }
    }

    class FilterDataValue(
        private val categories: List<Category>,
        private val colors: List<AdapterItem>
    ) :
        FilterData {
        override fun <T> map(mapper: FilterDataMapper<T>): T {
            return mapper.build(categories, colors)
        }
    }
}
