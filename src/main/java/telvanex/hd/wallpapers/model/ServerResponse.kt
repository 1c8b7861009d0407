package telvanex.hd.wallpapers.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A page of a listing: its items and whether more follow.
 */
@Keep
data class ServerResponse<T>(
    @SerializedName("items") val items: List<T>,
    @SerializedName("has_next") val hasNext: Boolean,
)
