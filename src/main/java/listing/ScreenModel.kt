/*
 * Exposes a screen's title and resolution list from a ListRepository, mapping a fresh source
 * through the injected mapper on every resolutions call.
 */
package listing

import presentation.resolution.ResolutionsUi

interface ScreenModel {
    fun title(): String
    fun resolutions(): ResolutionsUi
    class ScreenModelImpl(
        private val repository: ListRepository,
        private val mapper: ListSource.ListMapper<ResolutionsUi>
    ) : ScreenModel {
        override fun title(): String {
            return repository.title
        }

        override fun resolutions(): ResolutionsUi {
            return repository.source().map(mapper)
        }

    }

}
