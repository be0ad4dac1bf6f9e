// Stand-in for the Room runtime's DBUtil (obfuscated a.r.o.b): a(db, query, maybeCopy, signal) runs
// the query and returns its cursor.
package a.r.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import a.r.h;
import a.r.j;

public class b_2 {
    public static Cursor a(h database, j query, boolean maybeCopy, CancellationSignal signal) {
        return database.a(query);
    }
}
