/*
 * Reads and writes AppFinishedModel rows in a Room database. The constructor builds Room statement
 * adapters for insert, delete and update, plus a shared statement that empties the table, all tied
 * to the same RoomDatabase. getAll runs a one-off query on that database and maps each cursor row
 * field by field into a new AppFinishedModel. Each nullable string field is stored as SQL NULL
 * when null and read back as null, so these values survive a round trip.
 */
package app.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.models.entities.AppFinishedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter pairs one SQL string from createQuery() with a binder that fills its parameters. Indexes
 * start at 1.
 */
public final class AppFinishedDaoImpl implements AppFinishedDao {
    /**
     * The one database that every adapter, the clearing statement and getAll run against.
     */
    public final RoomDatabase __db;

    /**
     * Inserts one row per entity, with all seven columns taken from the model's fields.
     */
    public final EntityInsertionAdapter<AppFinishedModel> __insertionAdapterOfAppFinishedModel;

    /**
     * Deletes by primary key only, so only the entity's id matters to this adapter.
     */
    public final EntityDeletionOrUpdateAdapter<AppFinishedModel> __deletionAdapterOfAppFinishedModel;

    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<AppFinishedModel> __updateAdapterOfAppFinishedModel;

    /**
     * A statement that Room compiles once and reuses, shared by callers instead of being rebuilt
     * on each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearQuery;

    public AppFinishedDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppFinishedModel = new EntityInsertionAdapter<AppFinishedModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new model with id 0 gets a key
                // chosen by SQLite if id is its integer primary key, while id 5 is inserted as 5;
                // OR ABORT makes a constraint conflict, such as a duplicate id, fail the
                // statement.
                return "INSERT OR ABORT INTO `AppFinishedModel` (`id`,`savepath`,`size`,`thumbnail`,`title`,`url`,`website`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppFinishedModel value) {
                // Parameter 1 is the raw id; the SQL, not this code, maps 0 to NULL.
                stmt.bindLong(1, value.id);
                // Each nullable string is bound as SQL NULL when the field is null instead of
                // being passed to bindString.
                if (value.savepath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.savepath);
                }
                if (value.size == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.size);
                }
                if (value.thumbnail == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.thumbnail);
                }
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.url);
                }
                if (value.website == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.website);
                }
            }
        };
        this.__deletionAdapterOfAppFinishedModel = new EntityDeletionOrUpdateAdapter<AppFinishedModel>(__db) {
            @Override
            public String createQuery() {
                // Other fields of the entity are ignored; an id that matches no row deletes
                // nothing.
                return "DELETE FROM `AppFinishedModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppFinishedModel value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfAppFinishedModel = new EntityDeletionOrUpdateAdapter<AppFinishedModel>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: once as a column to set (parameter 1) and once in WHERE
                // (parameter 8).
                return "UPDATE OR ABORT `AppFinishedModel` SET `id` = ?,`savepath` = ?,`size` = ?,`thumbnail` = ?,`title` = ?,`url` = ?,`website` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppFinishedModel value) {
                stmt.bindLong(1, value.id);
                if (value.savepath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.savepath);
                }
                if (value.size == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.size);
                }
                if (value.thumbnail == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.thumbnail);
                }
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.url);
                }
                if (value.website == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.website);
                }
                // Binding the same id to parameters 1 and 8 rewrites the key to itself, so an
                // entity with id 7 updates only row 7 and keeps id 7.
                stmt.bindLong(8, value.id);
            }
        };
        this.__preparedStmtOfClearQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so running this removes every row in the table.
                return "DELETE FROM AppFinishedModel";
            }
        };
    }

    /**
     * Returns every row as a new list, highest id first; an empty table gives an empty list, not
     * null.
     */
    public List<AppFinishedModel> getAll() {
        final String _sql = "SELECT * FROM AppFinishedModel ORDER BY id DESC";
        // The SQL has no placeholders, so the statement is acquired with 0 arguments; it is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws on the main thread unless the database was built to allow main-thread queries.
        __db.assertNotMainThread();
        // false asks for the cursor as is, without copying it first; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once before the loop; a missing column throws here rather
            // than inside the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSavepath = CursorUtil.getColumnIndexOrThrow(_cursor, "savepath");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            // The cursor's row count is used as the initial capacity, so the list does not grow
            // while it is filled.
            final List<AppFinishedModel> _result = new ArrayList<AppFinishedModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AppFinishedModel _item;
                _item = new AppFinishedModel();
                final int _tmpId;
                // id is read as an int, although the adapters bind it as a long.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpSavepath;
                // getString returns null for a NULL column, so a field stored as NULL comes back
                // as null.
                _tmpSavepath = _cursor.getString(_cursorIndexOfSavepath);
                _item.savepath = _tmpSavepath;
                final String _tmpSize;
                _tmpSize = _cursor.getString(_cursorIndexOfSize);
                _item.size = _tmpSize;
                final String _tmpThumbnail;
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                _item.thumbnail = _tmpThumbnail;
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.title = _tmpTitle;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.url = _tmpUrl;
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                _item.website = _tmpWebsite;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
