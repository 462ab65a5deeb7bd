/*
 * Provides one process-wide DatabaseHelper. Its only setup, done on the first request, is to fill
 * the inherited mApplication field with the application instance.
 */
package de.ixtero.umweltinfo.helper;

import android.content.Context;

import de.ixtero.umweltinfo.UmweltAktuellApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DatabaseHelper_
    extends DatabaseHelper
{

    private static DatabaseHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private DatabaseHelper_(Context context) {
        context_ = context;
    }

    private DatabaseHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Creates the single instance on the first call from the application context rather than the
     * caller's, so it does not keep an activity alive. Later calls return the same object and
     * ignore their argument.
     */
    public static DatabaseHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DatabaseHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mApplication = UmweltAktuellApplication_.getInstance();
    }

}
