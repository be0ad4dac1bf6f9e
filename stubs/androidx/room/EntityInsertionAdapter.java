// Stand-in for the Room runtime's EntityInsertionAdapter: insert(value) binds the value with
// bind(statement, value) and inserts it, returning the new row id.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T value);

    public long insert(T value) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            return statement.statement.executeInsert();
        } finally {
            statement.statement.close();
        }
    }
}
