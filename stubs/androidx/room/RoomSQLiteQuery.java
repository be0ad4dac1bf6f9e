// Stand-in for the Room runtime's RoomSQLiteQuery: acquire(sql, argCount) acquires a query,
// release() releases it.
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;

    public RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql);
    }

    public void release() {
    }
}
