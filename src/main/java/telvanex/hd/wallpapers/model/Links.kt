package telvanex.hd.wallpapers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where a wallpaper's picture can be had at other shapes, and the page it comes from.
 */
@Keep
data class Links(
    @SerializedName("portrait") val portrait: String?,
    @SerializedName("landscape") val landscape: String?,
    @SerializedName("source") val source: String?,
) : Serializable
