// Stand-in for the Room runtime's RoomDatabase (obfuscated a.r.h), over android.database.sqlite:
// b() refuses the main thread, c() begins a transaction, k() marks it successful, e() ends it.
package a.r;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h {
    public final SQLiteOpenHelper openHelper;

    public h(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        database().beginTransaction();
    }

    public void k() {
        database().setTransactionSuccessful();
    }

    public void e() {
        database().endTransaction();
    }

    public SupportSQLiteStatement a(String sql) {
        return new SupportSQLiteStatement(database().compileStatement(sql));
    }

    public Cursor a(j query) {
        return database().rawQuery(query.sql, null);
    }
}
