package app.favorites;

import android.database.Cursor;

import j1.h_2;
import j1.i_2;
import j1.q_2;
import j1.t_2;
import j1.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l1.a_2;
import l1.b_2;
import n1.k_2;

import telvanex.hd.wallpapers.data.gallery.db.Wallpaper;
import telvanex.hd.wallpapers.model.Links;

/**
 * Favorites and history share the favorites table: isHistory 0 marks a favorite and 1 a history
 * entry. Delete and update match a row on id together with isHistory, so the same id can appear
 * once as a favorite and once as history.
 */
public final class FavoritesDaoImpl implements FavoritesDao {
    private final q_2 __db;

    private final i_2<Wallpaper> __insertionAdapterOfWallpaper;

    private final i_2<Wallpaper> __insertionAdapterOfWallpaper_1;

    private final h_2<Wallpaper> __deletionAdapterOfWallpaper;

    private final h_2<Wallpaper> __updateAdapterOfWallpaper;

    private final y_2 __preparedStmtOfClear;

    public FavoritesDaoImpl(final q_2 database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfWallpaper = new i_2<Wallpaper>(database) {
            @Override
            protected String e() {
                // With OR IGNORE a row that conflicts with an existing one is skipped and the
                // stored row is left unchanged.
                return "INSERT OR IGNORE INTO `favorites` (`id`,`width`,`height`,`preview`,`original`,`promoted`,`originalWidth`,`originalHeight`,`isHistory`,`portrait`,`landscape`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final k_2 statement, final Wallpaper entity) {
                // Placeholder indexes 1 to 12 must follow the column list above; adding or
                // reordering a column means renumbering every binding here and in the other
                // adapters.
                statement.N(1, entity.getId());
                statement.N(2, entity.getWidth());
                statement.N(3, entity.getHeight());
                // Nullable strings are bound as explicit NULL rather than skipped, so a reused
                // statement never keeps a value from a previous entity.
                if (entity.getPreview() == null) {
                    statement.o0(4);
                } else {
                    statement.s(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.o0(5);
                } else {
                    statement.s(5, entity.getOriginal());
                }
                statement.N(6, entity.getPromoted());
                statement.N(7, entity.getOriginalWidth());
                statement.N(8, entity.getOriginalHeight());
                // The flag is stored as integer 1 or 0, which is what the isHistory = 0 and
                // isHistory = 1 filters below rely on.
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.N(9, _tmp);
                // getLinks() must not be null, as its getters are called without a check; the
                // three link strings themselves may be null.
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.o0(10);
                } else {
                    statement.s(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.o0(11);
                } else {
                    statement.s(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.o0(12);
                } else {
                    statement.s(12, _tmpLinks.getSource());
                }
            }
        };
        this.__insertionAdapterOfWallpaper_1 = new i_2<Wallpaper>(database) {
            @Override
            protected String e() {
                // Same bindings as the adapter above, but a conflicting row makes the statement
                // fail instead of being skipped.
                return "INSERT OR ABORT INTO `favorites` (`id`,`width`,`height`,`preview`,`original`,`promoted`,`originalWidth`,`originalHeight`,`isHistory`,`portrait`,`landscape`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final k_2 statement, final Wallpaper entity) {
                statement.N(1, entity.getId());
                statement.N(2, entity.getWidth());
                statement.N(3, entity.getHeight());
                if (entity.getPreview() == null) {
                    statement.o0(4);
                } else {
                    statement.s(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.o0(5);
                } else {
                    statement.s(5, entity.getOriginal());
                }
                statement.N(6, entity.getPromoted());
                statement.N(7, entity.getOriginalWidth());
                statement.N(8, entity.getOriginalHeight());
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.N(9, _tmp);
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.o0(10);
                } else {
                    statement.s(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.o0(11);
                } else {
                    statement.s(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.o0(12);
                } else {
                    statement.s(12, _tmpLinks.getSource());
                }
            }
        };
        this.__deletionAdapterOfWallpaper = new h_2<Wallpaper>(database) {
            @Override
            protected String e() {
                // Only the row whose id and history flag both match is removed, so deleting a
                // favorite keeps a history entry with the same id.
                return "DELETE FROM `favorites` WHERE `id` = ? AND `isHistory` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Wallpaper entity) {
                statement.N(1, entity.getId());
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.N(2, _tmp);
            }
        };
        this.__updateAdapterOfWallpaper = new h_2<Wallpaper>(database) {
            @Override
            protected String e() {
                // Parameters 13 and 14 are the WHERE key, taken from the same entity as the SET
                // values. An update therefore never moves a row to another id or flips it between
                // favorite and history.
                return "UPDATE OR ABORT `favorites` SET `id` = ?,`width` = ?,`height` = ?,`preview` = ?,`original` = ?,`promoted` = ?,`originalWidth` = ?,`originalHeight` = ?,`isHistory` = ?,`portrait` = ?,`landscape` = ?,`source` = ? WHERE `id` = ? AND `isHistory` = ?";
            }

            @Override
            protected void i(final k_2 statement, final Wallpaper entity) {
                statement.N(1, entity.getId());
                statement.N(2, entity.getWidth());
                statement.N(3, entity.getHeight());
                if (entity.getPreview() == null) {
                    statement.o0(4);
                } else {
                    statement.s(4, entity.getPreview());
                }
                if (entity.getOriginal() == null) {
                    statement.o0(5);
                } else {
                    statement.s(5, entity.getOriginal());
                }
                statement.N(6, entity.getPromoted());
                statement.N(7, entity.getOriginalWidth());
                statement.N(8, entity.getOriginalHeight());
                final int _tmp = entity.isHistory() ? 1 : 0;
                statement.N(9, _tmp);
                final Links _tmpLinks = entity.getLinks();
                if (_tmpLinks.getPortrait() == null) {
                    statement.o0(10);
                } else {
                    statement.s(10, _tmpLinks.getPortrait());
                }
                if (_tmpLinks.getLandscape() == null) {
                    statement.o0(11);
                } else {
                    statement.s(11, _tmpLinks.getLandscape());
                }
                if (_tmpLinks.getSource() == null) {
                    statement.o0(12);
                } else {
                    statement.s(12, _tmpLinks.getSource());
                }
                // These repeat parameters 1 and 9 and must stay in step with the WHERE clause.
                statement.N(13, entity.getId());
                final int _tmp_1 = entity.isHistory() ? 1 : 0;
                statement.N(14, _tmp_1);
            }
        };
        this.__preparedStmtOfClear = new y_2(database) {
            @Override
            public String e() {
                // No filter, so this removes history entries as well as favorites.
                final String _query = "DELETE FROM favorites";
                return _query;
            }
        };
    }

    /**
     * Every column binds as an integer or string, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public boolean isFavorite(final int id) {
        // EXISTS yields exactly one row holding 0 or 1; an id present only as a history entry
        // gives false.
        final String _sql = "SELECT EXISTS(SELECT * FROM favorites WHERE id = ? AND isHistory = 0)";
        final t_2 _statement = t_2.e(_sql, 1);
        int _argIndex = 1;
        _statement.N(_argIndex, id);
        this.__db.d();
        final q_2 db = this.__db;
        final Cursor _cursor = b_2.b(db, _statement, false, null);
        try {
            final boolean _result;
            // An empty cursor is still treated as not a favorite.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        }
        finally {
            // Runs on every path, including when reading the cursor throws.
            _cursor.close();
            _statement.p();
        }
    }

    @Override
    public void delete(final Wallpaper entity) {
        this.__db.d();
        this.__db.e();
        try {
            // Matching is by id and history flag, as in the DELETE above; no matching row means
            // nothing is removed.
            this.__deletionAdapterOfWallpaper.j(entity);
            this.__db.B();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public long insert(final Wallpaper entity) {
        long _result = 0;
        this.__db.d();
        this.__db.e();
        try {
            // Uses the OR IGNORE adapter, so inserting an existing favorite or history entry
            // leaves the stored row as it was.
            _result = this.__insertionAdapterOfWallpaper.k(entity);
            this.__db.B();
        } finally {
            this.__db.i();
        }
        return _result;
    }

    // Runs the interface's default implementation inside a transaction.
    @Override
    public boolean upsert(final Wallpaper entity) {
        boolean _result = false;
        this.__db.e();
        try {
            _result = FavoritesDao.Helper.upsert(FavoritesDaoImpl.this, entity);
            this.__db.B();
        } finally {
            this.__db.i();
        }
        return _result;
    }

    @Override
    public List<Wallpaper> getHistory() {
        // Matches isHistory = 1 exactly; only 0 and 1 are ever written, and a row with any other
        // value would appear in neither list.
        final String _sql = "SELECT * FROM favorites WHERE isHistory = 1";
        final t_2 _statement = t_2.e(_sql, 0);
        this.__db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            // Columns are looked up by name once before the loop, so the order of columns in
            // SELECT * does not matter.
            final int _cursorIndexOfId = a_2.e(_cursor, "id");
            final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
            final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
            final int _cursorIndexOfPreview = a_2.e(_cursor, "preview");
            final int _cursorIndexOfOriginal = a_2.e(_cursor, "original");
            final int _cursorIndexOfPromoted = a_2.e(_cursor, "promoted");
            final int _cursorIndexOfOriginalWidth = a_2.e(_cursor, "originalWidth");
            final int _cursorIndexOfOriginalHeight = a_2.e(_cursor, "originalHeight");
            final int _cursorIndexOfIsHistory = a_2.e(_cursor, "isHistory");
            final int _cursorIndexOfPortrait = a_2.e(_cursor, "portrait");
            final int _cursorIndexOfLandscape = a_2.e(_cursor, "landscape");
            final int _cursorIndexOfSource = a_2.e(_cursor, "source");
            // Presized to the row count; an empty table gives an empty list, never null.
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
                // Any nonzero value reads as true, although the query has already limited rows to
                // 1.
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
                // The three link columns are regrouped into one Links object, which is the reverse
                // of the split done when binding.
                final Links _tmpLinks = new Links(portrait,landscape,source);
                // The constructor takes links before isHistory, unlike the column order, so
                // arguments must not be passed in column order.
                _item = new Wallpaper(id,width,height,preview,original,promoted,originalWidth,originalHeight,_tmpLinks,isHistory);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.p();
        }
    }

    @Override
    public List<Wallpaper> get() {
        // Same mapping as getHistory, but restricted to favorites with isHistory = 0.
        final String _sql = "SELECT * FROM favorites WHERE isHistory = 0";
        final t_2 _statement = t_2.e(_sql, 0);
        this.__db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.e(_cursor, "id");
            final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
            final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
            final int _cursorIndexOfPreview = a_2.e(_cursor, "preview");
            final int _cursorIndexOfOriginal = a_2.e(_cursor, "original");
            final int _cursorIndexOfPromoted = a_2.e(_cursor, "promoted");
            final int _cursorIndexOfOriginalWidth = a_2.e(_cursor, "originalWidth");
            final int _cursorIndexOfOriginalHeight = a_2.e(_cursor, "originalHeight");
            final int _cursorIndexOfIsHistory = a_2.e(_cursor, "isHistory");
            final int _cursorIndexOfPortrait = a_2.e(_cursor, "portrait");
            final int _cursorIndexOfLandscape = a_2.e(_cursor, "landscape");
            final int _cursorIndexOfSource = a_2.e(_cursor, "source");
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
            _cursor.close();
            _statement.p();
        }
    }
}
