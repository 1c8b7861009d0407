/*
 * One tag of a picture as Gson parses it, kept under its JSON names.
 */
package telvanex.hd.wallpapers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tag(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)
