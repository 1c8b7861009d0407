/*
 * A plain data copy of a picture's fields.
 */
package data

import pic.PicResult
import telvanex.hd.wallpapers.model.Tag

/**
 * A picture's info as plain values.
 */
data class PicDto(
    val id: Int,
    val width: Int,
    val height: Int,
    val author: String,
    val source: String,
    val tags: List<Tag>,
) {
    /**
     * Builds the DTO from PicResult's fields, passed in the same order.
     */
    class Mapper : PicResult.Mapper<PicDto> {
        override fun map(id: Int, width: Int, height: Int, author: String, source: String, tags: List<Tag>) =
            PicDto(id, width, height, author, source, tags)
    }
}
