/*
 * Describes one paged wallpaper request and carries its own paging state. A subclass supplies the
 * cache key and the query parameters, while the base class counts pages read, tracks whether more
 * may follow and holds the page size. A loader calls prepare or restart before the first page,
 * reads page and pageSize to build the request, then reports each result through next. Samples are
 * transient, so after deserialization they are null and samples() gives an empty list.
 */
package telvanex.hd.wallpapers

import java.io.Serializable
import telvanex.hd.wallpapers.data.gallery.Gallery

/**
 * What a wallpaper list shows, and how far it has been read. It goes into fragment arguments, so
 * it is Serializable; the samples a home filter arrives with stay in memory only.
 */
sealed class Filter : Serializable {

    /**
     * Pages read so far; 0 means nothing has been fetched for this request yet.
     */
    var page: Int = 0
        private set

    var hasNext: Boolean = true
        private set

    /**
     * Defaults to 20 and is serialized with the filter, unlike samples.
     */
    private var size: Int = 20

    @Transient
    private var samples: List<Gallery>? = null

    fun setPageSize(size: Int) {
        this.size = size
    }

    fun pageSize(): Int = size

    /**
     * Records a page that came back with [received] wallpapers out of [asked].
     */
    fun next(received: Int, asked: Int) {
        // A short page ends the list. With 20 asked and 20 received, page goes from 0 to 1 and
        // hasNext stays true; with 13 received, hasNext becomes false.
        page++
        hasNext = received >= asked
    }

    fun setSamples(samples: List<Gallery>) {
        this.samples = samples
    }

    fun samples(): List<Gallery> = samples ?: emptyList()

    /**
     * The samples count as the first page read, so the list goes on after them.
     */
    fun prepare() {
        // For example, with 6 samples page becomes 1, and with none it stays 0; hasNext is reset
        // either way.
        page = if (samples().isEmpty()) 0 else 1
        hasNext = true
    }

    /**
     * Forgets the pages read, so the list is read again from its first page.
     */
    fun restart() {
        page = 0
        hasNext = true
    }

    /**
     * The name the list is kept under while the app runs.
     */
    abstract fun key(): String

    /**
     * The gallery query parameters that select this list.
     */
    abstract fun params(): Map<String, String>

    class FilterModel(val id: Int, val title: String) : Filter() {
        // For example, id 5 gives the key filter_5 and the parameter filter=5. The prefix keeps it
        // apart from color_5 or tag_5.
        override fun key() = "filter_$id"
        override fun params() = mapOf("filter" to id.toString())
    }

    class Color(val value: Int, val title: String) : Filter() {
        override fun key() = "color_$value"
        override fun params() = mapOf("color" to value.toString())
    }

    class Info(val tagId: Int, val name: String) : Filter() {
        override fun key() = "tag_$tagId"
        override fun params() = mapOf("tag" to tagId.toString())
    }

    /**
     * Wallpapers like the one with [id].
     */
    class Similar(val id: Int) : Filter() {
        override fun key() = "similar_$id"
        override fun params() = mapOf("similar" to id.toString())
    }

    /**
     * A list kept on the device (favourites, history): it has no further pages.
     */
    class Saved(val name: String) : Filter() {
        /**
         * Marks one page read with nothing more to come: page 1 and hasNext false, so a new Saved
         * filter reports nothing to fetch.
         */
        init {
            next(0, 1)
        }

        /**
         * Its key is the name unchanged, and it sends no query parameters.
         */
        override fun key() = name
        override fun params() = emptyMap<String, String>()
    }

    /**
     * text is a var so that clear can blank it in place, which changes key() and params() of the
     * same object.
     */
    class Query(private var text: String) : Filter() {

        fun text(): String = text

        /**
         * The same text goes on to its next page; other text starts a new search.
         */
        fun withQuery(query: String): Query = if (query == text) this else Query(query)

        fun clear() {
            text = ""
            restart()
        }

        override fun key() = "search_$text"
        override fun params() = mapOf("search" to text)
    }
}
