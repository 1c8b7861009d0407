package telvanex.hd.wallpapers.data.gallery.db

import androidx.room.Embedded
import androidx.room.Entity
import telvanex.hd.wallpapers.model.Links

/**
 * A row of the favorites table: a favourite when isHistory is false, a history entry otherwise.
 */
@Entity(tableName = "favorites", primaryKeys = ["id", "isHistory"])
data class Wallpaper(
    val id: Int,
    val width: Int,
    val height: Int,
    val preview: String?,
    val original: String?,
    val promoted: Int,
    val originalWidth: Int,
    val originalHeight: Int,
    @Embedded val links: Links,
    val isHistory: Boolean,
)
