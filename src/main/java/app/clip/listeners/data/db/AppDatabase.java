/*
 * Lazily creates one AppRoomDatabase for the whole process. getInstance is synchronized, so
 * concurrent first calls build it only once; later calls ignore the context they pass.
 */
package app.clip.listeners.data.db;

import android.content.Context;

import app.database.AppRoomDatabase;

/**
 * Holds the one database of the app.
 */
public class AppDatabase {

    public static AppDatabase instance;

    public final AppRoomDatabase database;

    public AppDatabase(Context context) {
        database = new AppRoomDatabase(context);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }
}
