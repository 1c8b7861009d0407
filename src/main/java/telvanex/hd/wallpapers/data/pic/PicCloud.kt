/*
 * Holds one picture's details as Gson parses them. toResult turns a missing author or source into
 * an empty string and missing tags into an empty list, so the result carries no nulls from these
 * fields.
 */
package telvanex.hd.wallpapers.data.pic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pic.PicResult
import telvanex.hd.wallpapers.model.Tag

@Keep
data class PicCloud(
    @SerializedName("id") private val id: Int,
    @SerializedName("width") private val width: Int,
    @SerializedName("height") private val height: Int,
    @SerializedName("author") private val author: String?,
    @SerializedName("source") private val source: String?,
    @SerializedName("tags") private val tags: List<Tag>?,
) {
    fun toResult(): PicResult = PicResult.Base(id, width, height, author.orEmpty(), source.orEmpty(), tags.orEmpty())
}
