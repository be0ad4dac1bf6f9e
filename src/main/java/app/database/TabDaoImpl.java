/*
 * Stores BookmarkRecord values in the TabModel table through Room, which has only id, title and
 * url columns. The constructor builds insert, delete and update adapters on one RoomDatabase. Each
 * adapter pairs an SQL string with a binder that fills its parameters, starting at index 1. getAll
 * reads every row back, highest id first, and builds a new BookmarkRecord per row.
 */
package app.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.models.entities.BookmarkRecord;

import java.util.ArrayList;
import java.util.List;

public final class TabDaoImpl implements TabDao {
    /**
     * The database shared by the three adapters and by getAll.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter for BookmarkRecord rows, held under the TabModel name.
     */
    public final EntityInsertionAdapter<BookmarkRecord> __insertionAdapterOfTabModel;

    public final EntityDeletionOrUpdateAdapter<BookmarkRecord> __deletionAdapterOfTabModel;

    public final EntityDeletionOrUpdateAdapter<BookmarkRecord> __updateAdapterOfTabModel;

    public TabDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTabModel = new EntityInsertionAdapter<BookmarkRecord>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound to NULL by nullif, so a new record lets SQLite choose the
                // key if id is its integer primary key; OR ABORT fails the statement on a
                // constraint conflict such as a repeated id.
                return "INSERT OR ABORT INTO `TabModel` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkRecord value) {
                stmt.bindLong(1, value.id);
                // A null title or url is bound as SQL NULL rather than through bindString.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
            }
        };
        this.__deletionAdapterOfTabModel = new EntityDeletionOrUpdateAdapter<BookmarkRecord>(__db) {
            @Override
            public String createQuery() {
                // The match is on id alone; the record's title and url play no part in the delete.
                return "DELETE FROM `TabModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkRecord value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfTabModel = new EntityDeletionOrUpdateAdapter<BookmarkRecord>(__db) {
            @Override
            public String createQuery() {
                // Parameter 4 repeats the id for WHERE, so the row keeps its key while title and
                // url are overwritten.
                return "UPDATE OR ABORT `TabModel` SET `id` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkRecord value) {
                stmt.bindLong(1, value.id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.url == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.url);
                }
                // The same id bound to parameters 1 and 4: a record with id 3 updates row 3, and
                // the row keeps id 3.
                stmt.bindLong(4, value.id);
            }
        };
    }

    public List<BookmarkRecord> getAll() {
        // SQLite table names ignore case, so tabmodel refers to the TabModel table the adapters
        // write.
        final String _sql = "SELECT * FROM tabmodel ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws when called on the main thread unless the database allows main-thread queries.
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are found once by name; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final List<BookmarkRecord> _result = new ArrayList<BookmarkRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookmarkRecord _item;
                _item = new BookmarkRecord();
                final int _tmpId;
                // The key is read with getInt although it is bound with bindLong.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpTitle;
                // A NULL title or url comes back as null from getString.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.title = _tmpTitle;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.url = _tmpUrl;
                _result.add(_item);
            }
            // An empty table yields an empty list.
            return _result;
        } finally {
            // The finally block closes the cursor and returns the statement even if reading fails.
            _cursor.close();
            _statement.release();
        }
    }
}
