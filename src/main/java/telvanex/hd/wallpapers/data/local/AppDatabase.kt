/*
 * Declares the Room database with the Wallpaper entity at schema version 1 and one DAO; NAME is a
 * constant for its file name.
 */
package telvanex.hd.wallpapers.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.favorites.FavoritesDao
import telvanex.hd.wallpapers.data.gallery.db.Wallpaper

/**
 * The app's database: one table of favourites and history. Room builds AppDatabase_Impl by name.
 */
@Database(entities = [Wallpaper::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun favoritesDao(): FavoritesDao

    companion object {
        const val NAME = "wallpapers.db"
    }
}
