/*
 * Stores wallpapers in one SQLite table through Room, where the isHistory flag marks each row as a
 * favorite (0) or a history entry (1). The constructor prepares statement adapters once on the
 * shared RoomDatabase. Write methods run one adapter between beginTransaction,
 * setTransactionSuccessful and endTransaction. Read methods acquire a pooled query, walk its
 * cursor and rebuild Wallpaper objects with an embedded Links. Deletion matches rows on id and
 * isHistory together, so removing a favorite leaves a history row with the same id in place.
 */
package app.favorites;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import telvanex.hd.wallpapers.data.gallery.db.Wallpaper;
import telvanex.hd.wallpapers.model.Links;

public final class FavoritesDaoImpl implements FavoritesDao {
    /**
     * Database that every adapter and query here is tied to; it also supplies the transaction
     * calls used by the write methods.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter using INSERT OR IGNORE, so a row that breaks a table constraint is skipped
     * instead of raising an error; insert relies on this behaviour.
     */
    private final EntityInsertionAdapter<Wallpaper> __insertionAdapterOfWallpaper;

    private final EntityInsertionAdapter<Wallpaper> __insertionAdapterOfWallpaper_1;

    /**
     * Delete adapter keyed on the id and isHistory pair, bound from the entity passed to delete.
     */
    private final EntityDeletionOrUpdateAdapter<Wallpaper> __deletionAdapterOfWallpaper;

    private final EntityDeletionOrUpdateAdapter<Wallpaper> __updateAdapterOfWallpaper;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Only builds the adapters; Room compiles each statement lazily, the first time that statement
     * is acquired.
     */
    public FavoritesDaoImpl(final RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfWallpaper = new EntityInsertionAdapter<Wallpaper>(database) {
            @Override
            protected String createQuery() {
                // Twelve columns in a fixed order; bind below must fill placeholders 1 to 12 in
                // that same order, so adding a column means changing both this list and every
                // index.
                return "INSERT OR IGNORE INTO `favorites` (`id`,`width`,`height`,`preview`,`original`,`promoted`,`originalWidth`,`originalHeight`,`isHistory`,`portrait`,`landscape`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Wallpaper entity) {
                // Positions are 1-based as in SQLite; the int fields widen to long for bindLong.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getWidth());
                statement.bindLong(3, entity.getHeight());
                // Nullable text is bound as SQL NULL explicitly, because bindString rejects a null
                // value.
                if (entity.getPreview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOriginal());
                }
                // promoted and the two original dimensions are plain ints, so these columns never
                // receive NULL.
                statement.bindLong(6, entity.getPromoted());
                statement.bindLong(7, entity.getOriginalWidth());
                statement.bindLong(8, entity.getOriginalHeight());
                // SQLite has no boolean type, so isHistory is stored as 1 for true and 0 for
                // false; the WHERE clauses in this class match exactly these two values.
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // Links is read without a null check, so an entity must carry a non-null Links;
                // only its three strings may be null, and they are flattened into the portrait,
                // landscape and source columns.
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpLinks.getSource());
                }
            }
        };
        this.__insertionAdapterOfWallpaper_1 = new EntityInsertionAdapter<Wallpaper>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `favorites` (`id`,`width`,`height`,`preview`,`original`,`promoted`,`originalWidth`,`originalHeight`,`isHistory`,`portrait`,`landscape`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Wallpaper entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getWidth());
                statement.bindLong(3, entity.getHeight());
                if (entity.getPreview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOriginal());
                }
                statement.bindLong(6, entity.getPromoted());
                statement.bindLong(7, entity.getOriginalWidth());
                statement.bindLong(8, entity.getOriginalHeight());
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpLinks.getSource());
                }
            }
        };
        this.__deletionAdapterOfWallpaper = new EntityDeletionOrUpdateAdapter<Wallpaper>(database) {
            @Override
            protected String createQuery() {
                // Matches on both columns: deleting a favorite with id 7 removes only the row
                // where id = 7 and isHistory = 0.
                return "DELETE FROM `favorites` WHERE `id` = ? AND `isHistory` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Wallpaper entity) {
                statement.bindLong(1, entity.getId());
                // Uses the same 1/0 encoding as the insert; any other encoding would fail to match
                // the stored row.
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }
        };
        this.__updateAdapterOfWallpaper = new EntityDeletionOrUpdateAdapter<Wallpaper>(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `favorites` SET `id` = ?,`width` = ?,`height` = ?,`preview` = ?,`original` = ?,`promoted` = ?,`originalWidth` = ?,`originalHeight` = ?,`isHistory` = ?,`portrait` = ?,`landscape` = ?,`source` = ? WHERE `id` = ? AND `isHistory` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Wallpaper entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getWidth());
                statement.bindLong(3, entity.getHeight());
                if (entity.getPreview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOriginal());
                }
                statement.bindLong(6, entity.getPromoted());
                statement.bindLong(7, entity.getOriginalWidth());
                statement.bindLong(8, entity.getOriginalHeight());
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmpLinks.getSource());
                }
                statement.bindLong(13, entity.getId());
                final int _tmp_1 = entity.isHistory() ? 1 : 0;
                statement.bindLong(14, _tmp_1);
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorites";
                return _query;
            }
        };
    }

    /**
     * Room asks each DAO which type-converter classes it needs; none are listed because every
     * column maps directly to an int, long or String, and Links is stored as three plain columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public boolean isFavorite(final int id) {
        // EXISTS yields a single row holding 1 or 0; the isHistory = 0 filter means a history row
        // with the same id does not count as a favorite.
        final String _sql = "SELECT EXISTS(SELECT * FROM favorites WHERE id = ? AND isHistory = 0)";
        // Pooled query sized for one argument; it must be released after use, which the finally
        // block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Throws when called inside a suspending Room transaction, where blocking access from this
        // thread is not allowed.
        this.__db.assertNotSuspendingTransaction();
        final RoomDatabase db = this.__db;
        // false asks Room not to copy the cursor into memory first, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            // EXISTS always produces one row, so the else branch is only a fallback that reports
            // false.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // Any nonzero value counts as true. For example, a stored favorite with id 42
                // yields 1 and so true, while a history row alone with id 42 yields 0 and so
                // false.
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        }
        finally {
            // Runs on success and on exception, so neither the cursor nor the pooled query is left
            // open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final Wallpaper entity) {
        this.__db.assertNotSuspendingTransaction();
        // The delete runs in its own transaction; if handle throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            // A row that is not present matches nothing, which affects zero rows and raises no
            // error.
            this.__deletionAdapterOfWallpaper.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(final Wallpaper entity) {
        long _result = 0;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row, or -1 when OR IGNORE skipped a conflicting
            // row, so callers can tell a duplicate from a fresh insert.
            _result = this.__insertionAdapterOfWallpaper.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            // Always runs; if setTransactionSuccessful was not reached, the insert is rolled back.
            this.__db.endTransaction();
        }
        return _result;
    }

    // Runs the interface's default implementation inside a transaction.
    @Override
    public boolean upsert(final Wallpaper entity) {
        boolean _result = false;
        // If the default implementation writes through this DAO's own methods, their begin and end
        // calls nest inside this transaction, so everything commits or rolls back together.
        this.__db.beginTransaction();
        try {
            // Kotlin compiles an interface default body into the static DefaultImpls class;
            // passing this makes its calls dispatch back to this implementation.
            _result = FavoritesDao.DefaultImpls.upsert(this, entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    @Override
    public List<Wallpaper> getHistory() {
        // Only history rows are selected; get below uses the same mapping with isHistory = 0.
        final String _sql = "SELECT * FROM favorites WHERE isHistory = 1";
        // No arguments, so the pooled query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name once, before the loop; a missing column throws rather
            // than reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
            final int _cursorIndexOfPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
            final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
            final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
            final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (_cursor.moveToNext()) {
                final Wallpaper _item;
                final int id;
                id = _cursor.getInt(_cursorIndexOfId);
                final int width;
                width = _cursor.getInt(_cursorIndexOfWidth);
                final int height;
                height = _cursor.getInt(_cursorIndexOfHeight);
                final String preview;
                // Each text column gets an explicit isNull check, so SQL NULL comes back as Java
                // null.
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    preview = null;
                } else {
                    preview = _cursor.getString(_cursorIndexOfPreview);
                }
                final String original;
                if (_cursor.isNull(_cursorIndexOfOriginal)) {
                    original = null;
                } else {
                    original = _cursor.getString(_cursorIndexOfOriginal);
                }
                final int promoted;
                promoted = _cursor.getInt(_cursorIndexOfPromoted);
                final int originalWidth;
                originalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
                final int originalHeight;
                originalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
                final boolean isHistory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHistory);
                // Decodes the 1/0 flag written by bind; here it is always true because of the
                // WHERE clause.
                isHistory = _tmp != 0;
                final String portrait;
                if (_cursor.isNull(_cursorIndexOfPortrait)) {
                    portrait = null;
                } else {
                    portrait = _cursor.getString(_cursorIndexOfPortrait);
                }
                final String landscape;
                if (_cursor.isNull(_cursorIndexOfLandscape)) {
                    landscape = null;
                } else {
                    landscape = _cursor.getString(_cursorIndexOfLandscape);
                }
                final String source;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    source = null;
                } else {
                    source = _cursor.getString(_cursorIndexOfSource);
                }
                // Rebuilds the embedded Links from its three flattened columns, which match bind
                // positions 10 to 12 of the insert.
                final Links _tmpLinks = new Links(portrait,landscape,source);
                // The constructor order differs from the column order: Links comes before
                // isHistory, so keep these arguments in step with Wallpaper's constructor rather
                // than with the table.
                _item = new Wallpaper(id,width,height,preview,original,promoted,originalWidth,originalHeight,_tmpLinks,isHistory);
                _result.add(_item);
            }
            // Rows stay in the order SQLite returns them, because the query has no ORDER BY.
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Wallpaper> get() {
        // Favorites only, so every row mapped below has isHistory false.
        final String _sql = "SELECT * FROM favorites WHERE isHistory = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
            final int _cursorIndexOfPromoted = CursorUtil.getColumnIndexOrThrow(_cursor, "promoted");
            final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
            final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
            final int _cursorIndexOfIsHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "isHistory");
            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Wallpaper _item;
                final int id;
                id = _cursor.getInt(_cursorIndexOfId);
                final int width;
                width = _cursor.getInt(_cursorIndexOfWidth);
                final int height;
                height = _cursor.getInt(_cursorIndexOfHeight);
                final String preview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    preview = null;
                } else {
                    preview = _cursor.getString(_cursorIndexOfPreview);
                }
                final String original;
                if (_cursor.isNull(_cursorIndexOfOriginal)) {
                    original = null;
                } else {
                    original = _cursor.getString(_cursorIndexOfOriginal);
                }
                final int promoted;
                promoted = _cursor.getInt(_cursorIndexOfPromoted);
                final int originalWidth;
                originalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
                final int originalHeight;
                originalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
                final boolean isHistory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHistory);
                // Always false here, given the isHistory = 0 filter.
                isHistory = _tmp != 0;
                final String portrait;
                if (_cursor.isNull(_cursorIndexOfPortrait)) {
                    portrait = null;
                } else {
                    portrait = _cursor.getString(_cursorIndexOfPortrait);
                }
                final String landscape;
                if (_cursor.isNull(_cursorIndexOfLandscape)) {
                    landscape = null;
                } else {
                    landscape = _cursor.getString(_cursorIndexOfLandscape);
                }
                final String source;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    source = null;
                } else {
                    source = _cursor.getString(_cursorIndexOfSource);
                }
                final Links _tmpLinks = new Links(portrait,landscape,source);
                _item = new Wallpaper(id,width,height,preview,original,promoted,originalWidth,originalHeight,_tmpLinks,isHistory);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The cursor is closed and the query released on every path, as in getHistory.
            _cursor.close();
            _statement.release();
        }
    }
}
