// Stand-in for the Room runtime's EntityInsertionAdapter (obfuscated a.r.c): a(value) binds the
// value with a(statement, value) and inserts it, returning the new row id.
package a.r;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends l {

    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract void a(SupportSQLiteStatement statement, T value);

    public long a(T value) {
        SupportSQLiteStatement statement = a();
        try {
            a(statement, value);
            return statement.statement.executeInsert();
        } finally {
            statement.statement.close();
        }
    }
}
