/*
 * Builds the categories screen's data from two sources: category entries from the data source,
 * mapped to domain filters, and colour presets, each turned into a ColorItem chip.
 */
package domain.filters

import app.color.ColorItem
import app.color.ColorSelectListener
import app.di.ResourceProvider
import filterdata.FiltersRepository
import gallery.GalleryItem
import telvanex.hd.wallpapers.data.attributes.Attributes
import telvanex.hd.wallpapers.data.filters.FiltersCloud
import telvanex.hd.wallpapers.data.filters.FiltersDataSource

/**
 * The categories from the server and the colour chips from the presets.
 */
class CloudCategoriesRepository(
    private val dataSource: FiltersDataSource,
    private val presets: FiltersRepository,
    private val resources: ResourceProvider,
    private val colorSelectListener: ColorSelectListener
) : CategoriesRepository {

    /**
     * Built once and reused for every category the data source returns.
     */
    private val categoryMapper = FiltersCloud.FiltersCloudMapper.DomainFiltersMapper(
        GalleryItem.FromGallery(),
        Attributes.AttributesMapper.DomainAttributesMapper()
    )

    /**
     * Categories keep the order the data source gives. Each chip gets its preset's list index as
     * its first argument and its title resolved through ResourceProvider.
     */
    override suspend fun filters(): FilterData = FilterData.FilterDataValue(
        dataSource.categories().map { it.map(categoryMapper) },
        presets.colors().mapIndexed { index, preset ->
            ColorItem(
                index,
                resources.getString(preset.title),
                preset.startColor,
                preset.textColor,
                preset.startColor,
                preset.endColor,
                preset.value,
                colorSelectListener
            )
        }
    )
}
