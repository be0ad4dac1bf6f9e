// Stand-in for the Room runtime's EntityDeletionOrUpdateAdapter (obfuscated a.r.b): a(value) binds
// the value with a(statement, value) and runs the delete or update, returning the rows changed.
package a.r;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class b_2<T> extends l {

    public b_2(RoomDatabase database) {
        super(database);
    }

    public abstract void a(SupportSQLiteStatement statement, T value);

    public int a(T value) {
        SupportSQLiteStatement statement = a();
        try {
            a(statement, value);
            return statement.statement.executeUpdateDelete();
        } finally {
            statement.statement.close();
        }
    }
}
