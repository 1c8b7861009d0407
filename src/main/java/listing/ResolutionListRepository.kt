/*
 * Builds the resolution list from the display size, the offered resolutions and the stored choice.
 */
package listing

import app.di.DisplayProvider
import config.CacheDataSource
import config.LanguageStore
import config.ListOption

/**
 * The resolutions to choose from: the device's screen first, then the offered ones it is not; a
 * stored choice that is none of them (the screen turned since) is kept at the end.
 */
class ResolutionListRepository(
    private val languageStore: LanguageStore,
    private val cacheDataSource: CacheDataSource,
    private val option: ListOption,
    private val displayProvider: DisplayProvider,
) : ListRepository {

    override val title: String
        get() = screen()

    override fun source(): ListSource {
        val screen = screen()
        // The screen appears once, e.g. a 1080x2400 screen with offers 720x1280 and 1080x2400
        // gives 1080x2400 then 720x1280.
        val list = listOf(screen) + option.resolutions.filter { it != screen }
        val stored = cacheDataSource.read()
        // An empty stored value is never appended.
        return ListSource.ListSourceImpl(if (stored.isEmpty() || stored in list) list else list + stored)
    }

    /**
     * Width and height are joined by an x.
     */
    private fun screen(): String = displayProvider.displaySize().let { size -> "${size.x}x${size.y}" }
}
