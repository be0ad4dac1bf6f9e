// Stand-in for the Room runtime's RoomSQLiteQuery (obfuscated a.r.j): a(sql, argCount) acquires a
// query, b() releases it.
package a.r;

public class j {
    public final String sql;

    public j(String sql) {
        this.sql = sql;
    }

    public static j a(String sql, int argCount) {
        return new j(sql);
    }

    public void b() {
    }
}
