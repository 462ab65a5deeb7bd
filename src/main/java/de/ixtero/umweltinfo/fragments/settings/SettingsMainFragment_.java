/*
 * Adds view binding, click handling and thread dispatch on top of SettingsMainFragment for the
 * main settings screen. onCreate makes this fragment's own notifier current while init_ registers
 * the fragment with it and sets pushNotificationRestManager, then restores the previous notifier.
 * onCreateView supplies the layout, and onViewCreated fires the notifier, which calls
 * onViewChanged to fill the view fields, attach button listeners and finally run afterViews. Some
 * of the superclass's list methods are re-sent to the UI thread, and loadDataList is run on a
 * background executor, so loading happens off the main thread and list display happens on it.
 * onDestroyView drops every view reference so a later view can be bound again.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.PushNotificationRestManager_;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsMainFragment_
    extends SettingsMainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current while init_ runs so that registerOnViewChangedListener
        // attaches this fragment to onViewChangedNotifier_; the earlier notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, so lookups made then leave the
        // bound fields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence, and fragment_settings_main is
        // inflated only when that is null; attachToRoot is false because the fragment manager adds
        // the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the fragment from holding a destroyed view hierarchy; the next
        // onViewCreated binds fresh views through onViewChanged.
        contentView_ = null;
        settingsToolbar = null;
        myLocationsRecycler = null;
        addLocationButton = null;
        editLocationButton = null;
        editLocationButtonText = null;
        pushNotifyButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate runs, so the superclass's onCreate can already use the
        // manager.
        pushNotificationRestManager = PushNotificationRestManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has seen the view, and leads to onViewChanged on this
        // fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsMainFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T > T getBean(Class<T> beanClass) {
        // The cast is unchecked, and a class that was never put yields null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null when the id is missing from the layout, and the null checks below
        // rely on that.
        settingsToolbar = hasViews.internalFindViewById(R.id.settings_toolbar);
        myLocationsRecycler = hasViews.internalFindViewById(R.id.myLocationsRecycler);
        addLocationButton = hasViews.internalFindViewById(R.id.addLocationButton);
        editLocationButton = hasViews.internalFindViewById(R.id.editLocationButton);
        editLocationButtonText = hasViews.internalFindViewById(R.id.editLocationButtonText);
        pushNotifyButton = hasViews.internalFindViewById(R.id.pushNotifyButton);
        if (pushNotifyButton!= null) {
            pushNotifyButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingsMainFragment_.this.pushNotifyButton();
                }

            }
            );
        }
        if (addLocationButton!= null) {
            addLocationButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingsMainFragment_.this.addLocationButton();
                }

            }
            );
        }
        if (editLocationButton!= null) {
            editLocationButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingsMainFragment_.this.editLocationButton();
                }

            }
            );
        }
        // Called last, so afterViews sees every field bound and every listener attached.
        afterViews();
    }

    @Override
    protected void updateDataList(final List<LocationConfig> locationConfigList) {
        // The list is final so the runnable can carry it to the UI thread, where the superclass
        // method does the actual work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsMainFragment_.super.updateDataList(locationConfigList);
            }

        }
        , 0);
    }

    @Override
    public void updateNewLocation(final int id) {
        // The id is handed to the UI thread before the superclass update runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsMainFragment_.super.updateNewLocation(id);
            }

        }
        , 0);
    }

    @Override
    protected void showDataList() {
        // Display is moved to the UI thread whatever thread called it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsMainFragment_.super.showDataList();
            }

        }
        , 0);
    }

    @Override
    protected void animateList() {
        // Animation runs on the UI thread, since views may only be touched there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SettingsMainFragment_.super.animateList();
            }

        }
        , 0);
    }

    @Override
    protected void loadDataList(final BaseRecyclerListAdapter adapter) {
        // The superclass loading runs off the main thread; its results reach the screen through
        // the UI-thread overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SettingsMainFragment_.super.loadDataList(adapter);
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsMainFragment_.FragmentBuilder_, SettingsMainFragment>
    {


        @Override
        public SettingsMainFragment build() {
            // The builder creates this subclass, not the plain superclass, so the binding and
            // thread dispatch above are in place, with the builder's args bundle as arguments.
            SettingsMainFragment_ fragment_ = new SettingsMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
