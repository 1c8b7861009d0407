/*
 * Implements AppDatabase for Room. createOpenHelper builds the SQLite open helper, whose callbacks
 * create or drop the favorites table, record the identity hash in Room's master table, and start
 * invalidation tracking when the database opens. The table's columns are Wallpaper's fields plus
 * the three from the embedded Links, and its primary key is id with isHistory. The DAO is built
 * once, on first use, and then shared.
 */
package telvanex.hd.wallpapers.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.favorites.FavoritesDao;
import app.favorites.FavoritesDaoImpl;

/**
 * What Room's compiler would generate for AppDatabase: the schema of the favorites table and the
 * DAO. Room loads it by this name.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Used as both hashes given to RoomOpenHelper and as the value written to the master table;
     * opening a file whose stored hash differs fails.
     */
    private static final String IDENTITY_HASH = "9d1c3e5b7f0a2e4c6b8d0f1a3c5e7b9d";

    /**
     * volatile, so the unlocked first check in favoritesDao sees a fully built DAO published by
     * another thread.
     */
    private volatile FavoritesDao _favoritesDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Follows Wallpaper: ints and the boolean are INTEGER NOT NULL, nullable strings
                // are TEXT, and the embedded Links adds portrait, landscape and source as TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `preview` TEXT, `original` TEXT, `promoted` INTEGER NOT NULL, `originalWidth` INTEGER NOT NULL, `originalHeight` INTEGER NOT NULL, `isHistory` INTEGER NOT NULL, `portrait` TEXT, `landscape` TEXT, `source` TEXT, PRIMARY KEY(`id`, `isHistory`))");
                // Creates Room's master table and stores the identity hash so that later opens can
                // check it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Keeps the opened database in RoomDatabase's field and then starts invalidation
                // tracking on it, so observers of the table hear of changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the favorites table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "favorites");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete runs inside Room's transaction, and because endTransaction sits in finally, a
        // throw before setTransactionSuccessful rolls it back.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `favorites`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(FavoritesDao.class, FavoritesDaoImpl.getRequiredConverters());
        return converters;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations or migration specs are declared.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public FavoritesDao favoritesDao() {
        // The fast path returns the built DAO without locking, and the second check inside the
        // lock keeps two threads from each building one.
        if (_favoritesDao != null) {
            return _favoritesDao;
        }
        synchronized (this) {
            if (_favoritesDao == null) {
                _favoritesDao = new FavoritesDaoImpl(this);
            }
            return _favoritesDao;
        }
    }
}
