/*
 * Opens the SQLite file app_database at version 1 through a SQLiteOpenHelper. It builds one DAO
 * for each of its two tables once, and callers reach them through tabDao() and appFinishedDao().
 */
package app.database;

import androidx.room.RoomDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite file with the TabModel and AppFinishedModel tables; hands out their DAOs.
 */
public class AppRoomDatabase extends RoomDatabase {

    public final TabDaoImpl tabDao;
    public final AppFinishedDaoImpl appFinishedDao;

    public AppRoomDatabase(Context context) {
        super(new SQLiteOpenHelper(context, "app_database", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the file is first created, and IF NOT EXISTS makes a
                // repeated run harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TabModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppFinishedModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `savepath` TEXT, `size` TEXT, `thumbnail` TEXT, `title` TEXT, `url` TEXT, `website` TEXT)");
            }

            // With an empty onUpgrade, raising the version number leaves the existing tables as
            // they are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        // The DAOs receive this database, so they can only be built once the super constructor has
        // returned.
        tabDao = new TabDaoImpl(this);
        appFinishedDao = new AppFinishedDaoImpl(this);
    }

    public TabDaoImpl tabDao() {
        return tabDao;
    }

    public AppFinishedDaoImpl appFinishedDao() {
        return appFinishedDao;
    }
}
