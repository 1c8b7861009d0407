package app.favorites

import androidx.room.Dao
import telvanex.hd.wallpapers.data.gallery.db.Wallpaper

/**
 * The favorites table: favourites (isHistory false) and history entries (isHistory true).
 */
@Dao
interface FavoritesDao {

    fun isFavorite(id: Int): Boolean

    fun delete(entity: Wallpaper)

    /**
     * The new row id, or -1 when the row is there already.
     */
    fun insert(entity: Wallpaper): Long

    /**
     * Adds the row, or takes it away when it is there already; true when it is there afterwards.
     */
    fun upsert(entity: Wallpaper): Boolean

    fun getHistory(): List<Wallpaper>

    fun get(): List<Wallpaper>

    object Helper {
        @JvmStatic
        fun upsert(dao: FavoritesDao, entity: Wallpaper): Boolean {
            if (dao.insert(entity) != -1L) return true
            dao.delete(entity)
            return false
        }
    }
}
