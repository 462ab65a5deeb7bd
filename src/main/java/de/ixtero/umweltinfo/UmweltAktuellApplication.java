package de.ixtero.umweltinfo;

import android.app.Application;

import de.ixtero.umweltinfo.helper.DatabaseHelper;
import de.ixtero.umweltinfo.helper.PicassoHelper;

/**
 * The app's Application. It creates the DatabaseHelper once at start, so that code without a
 * Context (LocationConfigHelper) reaches the database through getDatabaseHelper().
 */
public class UmweltAktuellApplication extends Application {

    private static DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        databaseHelper = new DatabaseHelper(this);
        // Picasso.get() is then PicassoHelper's Picasso, on the same client as the REST calls
        PicassoHelper.getInstance(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }
}
