/*
 * Models a wallpaper category as a value whose fields are reachable only through a mapper, so the
 * caller picks the output type. CategoryValue passes id, name, attributes, background and sample
 * list to CategoryMapper.build, and CategoryMapperImpl turns them into a CategoryItem that carries
 * the navigation callback.
 */
package domain.filters

import entities.AttributesEntity
import gallery.GalleryItem
import presentation.filters.CategoryItem
import navigation.NavigateFilter

interface Category {
    fun <T> map(mapper: CategoryMapper<T>): T

    interface CategoryMapper<T> {
        fun build(
            id: Int,
            name: String,
            attr: AttributesEntity,
            background: String,
            sample: List<GalleryItem>
        ): T

        /**
         * Every item built by one mapper shares the single NavigateFilter instance given to that
         * mapper.
         */
        class CategoryMapperImpl(
            private val navigateFilter: NavigateFilter
        ) : CategoryMapper<CategoryItem> {
            override fun build(
                id: Int,
                name: String,
                attr: AttributesEntity,
                background: String,
                sample: List<GalleryItem>
            ): CategoryItem {
                return CategoryItem(
                    id,
                    name,
                    attr,
                    background,
                    navigateFilter
                )
            }
        }
    }

    class CategoryValue(
        private val id: Int,
        title: String,
        attributes: AttributesEntity,
        private val background: String,
        private val sample: List<GalleryItem>
    ) :
        Category {
        /**
         * name and attr hold the title and attributes parameters, which are plain constructor
         * parameters rather than properties.
         */
        private val name = title
        private val attr = attributes

        override fun <T> map(mapper: CategoryMapper<T>): T {
            return mapper.build(id,
                name,
                attr,
                background,
                sample)
        }
    }
}
