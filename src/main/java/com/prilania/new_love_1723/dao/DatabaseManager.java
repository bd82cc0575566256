package com.prilania.new_love_1723.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * The app's one Room database. Main-thread queries are allowed because several screens query
 * there.
 */
public class DatabaseManager {
    private static AppDatabase database;

    private static Context appContext;

    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new Application (one per test under Robolectric) gets a database in its own files.
        if (database == null || appContext != app) {
            appContext = app;
            database = Room.databaseBuilder(app, AppDatabase.class, "love_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }
}
