/*
 * Keeps a single InfoWarningsSearchManager and moves its warning search off the calling thread.
 * getInstance_ creates the object once, and loadInfoWarningsResults hands the inherited loading to
 * a background task. Errors inside that task go to the thread's default uncaught exception handler
 * instead of back to the caller.
 */
package de.ixtero.umweltinfo.net;

import android.content.Context;

import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Use this class to manage InfoWarning search result loading via REST interface<br/>
 * - calls in new thread to avoid network exception
 * - @param callback passing @interface InfoWarningsSearchCallback
 * - @param questions passing list of Question objects
 */
public final class InfoWarningsSearchManager_
    extends InfoWarningsSearchManager
{

    private static InfoWarningsSearchManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private InfoWarningsSearchManager_(Context context) {
        context_ = context;
    }

    private InfoWarningsSearchManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the one instance lazily from the application context. The view notifier is cleared
     * during setup and restored afterwards, so this object is not attached to whatever view is
     * being built at the time.
     */
    public static InfoWarningsSearchManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new InfoWarningsSearchManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    @Override
    public void loadInfoWarningsResults(final InfoWarningsSearchCallback callback, final List<Question> questions) {
        // Returns before the request runs. Because the method is void, results reach the caller
        // only through what the inherited method does with callback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    InfoWarningsSearchManager_.super.loadInfoWarningsResults(callback, questions);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        });
    }

}
