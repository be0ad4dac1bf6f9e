// Stand-in for the Room runtime's SharedSQLiteStatement (obfuscated a.r.l): c() is its SQL, a()
// compiles it on the database.
package a.r;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class l {
    public final RoomDatabase database;

    public l(RoomDatabase database) {
        this.database = database;
    }

    public abstract String c();

    public SupportSQLiteStatement a() {
        return database.compileStatement(c());
    }
}
