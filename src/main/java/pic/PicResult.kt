/*
 * Base keeps the picture's six fields private and passes them, in a fixed order, to whichever
 * Mapper asks, so each consumer builds its own type from them.
 */
package pic

import telvanex.hd.wallpapers.model.Tag

/**
 * What the server tells about one picture.
 */
interface PicResult {

    fun <T> map(mapper: Mapper<T>): T

    interface Mapper<T> {
        fun map(id: Int, width: Int, height: Int, author: String, source: String, tags: List<Tag>): T
    }

    class Base(
        private val id: Int,
        private val width: Int,
        private val height: Int,
        private val author: String,
        private val source: String,
        private val tags: List<Tag>,
    ) : PicResult {
        override fun <T> map(mapper: Mapper<T>): T = mapper.map(id, width, height, author, source, tags)
    }
}
