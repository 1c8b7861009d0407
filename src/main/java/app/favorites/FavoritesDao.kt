/*
 * A Room DAO over one table that holds both favourites and history rows; upsert builds a toggle
 * out of insert and delete.
 */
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
    fun upsert(entity: Wallpaper): Boolean {
        // A second toggle of the same wallpaper finds the row already present, so insert returns
        // -1, the row is deleted and false is returned.
        if (insert(entity) != -1L) return true
        delete(entity)
        return false
    }

    fun getHistory(): List<Wallpaper>

    fun get(): List<Wallpaper>
}
