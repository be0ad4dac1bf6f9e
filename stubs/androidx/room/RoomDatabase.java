// Stand-in for the Room runtime's RoomDatabase, over android.database.sqlite: assertNotMainThread()
// refuses the main thread, beginTransaction(), setTransactionSuccessful() and endTransaction() run
// a transaction, compileStatement(sql) compiles a statement and query(query) runs a query.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    public final SQLiteOpenHelper openHelper;

    public RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(database().compileStatement(sql));
    }

    public Cursor query(RoomSQLiteQuery query) {
        return database().rawQuery(query.sql, null);
    }
}
