package de.ixtero.umweltinfo.helper;

import androidx.room.Room;

import de.ixtero.umweltinfo.UmweltAktuellApplication;
import de.ixtero.umweltinfo.database.AppDatabase;

/**
 * Holds the one AppDatabase of the app. It is built once, when the application creates this
 * helper, and shared by every caller and thread.
 */
public class DatabaseHelper {

    private static final String DATABASE_NAME = "umweltinfo.db";

    protected UmweltAktuellApplication mApplication;

    private final AppDatabase mDatabase;

    public DatabaseHelper(UmweltAktuellApplication application) {
        mApplication = application;
        mDatabase = Room.databaseBuilder(mApplication, AppDatabase.class, DATABASE_NAME).build();
    }

    public AppDatabase getDatabase() {
        return mDatabase;
    }
}
