// Stand-in for the support SQLite library's SupportSQLiteStatement (obfuscated a.s.a.f), over
// android.database.sqlite.SQLiteStatement: a(index, long), a(index, String) and a(index) bind a
// number, a text or NULL.
package a.s.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    public final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }
}
