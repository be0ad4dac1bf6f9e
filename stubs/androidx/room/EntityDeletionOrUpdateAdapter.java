// Stand-in for the Room runtime's EntityDeletionOrUpdateAdapter: handle(value) binds the value with
// bind(statement, value) and runs the delete or update, returning the rows changed.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T value);

    public int handle(T value) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            return statement.statement.executeUpdateDelete();
        } finally {
            statement.statement.close();
        }
    }
}
