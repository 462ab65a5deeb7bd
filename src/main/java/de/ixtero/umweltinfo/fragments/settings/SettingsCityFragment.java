/*
 * Hosts a two-tab pager for one location's warning and information settings and keeps the toolbar
 * title set to the location's name. The child tab fragments report toggles through the listener
 * methods, which record them in pending add and remove lists of Info and Warning objects that
 * carry only a typegroup. Arguments are read in onCreate; once the view exists, a menu provider is
 * registered and afterViews sets up the pager and the title. When the setup is not a first-time
 * one, the config is loaded again by id on a single background thread and the title update is
 * posted to the main thread. The finish menu item returns to MainActivity.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.adapter.SettingsPagerAdapter;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsCityBinding;
import de.ixtero.umweltinfo.fragments.SettingsInformationFragment;
import de.ixtero.umweltinfo.fragments.SettingsWarningFragment;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsCityFragment extends AbsSettingsFragment
        implements SettingsWarningFragment.OnFragmentInteractionListener,
        SettingsInformationFragment.OnFragmentInteractionListener {

    public static final String TAG = "SettingsCityFragment";

    public int getLocationId() {
        return locationId;
    }

    public LocationConfig getLocationConfig() {
        return mLocationConfig;
    }

    public void setLocationConfig(LocationConfig mLocationConfig) {
        this.mLocationConfig = mLocationConfig;
    }

    public boolean isFirstTimeConfiguration() {
        return isFirstTimeConfiguration;
    }

    private static final String ARG_LOCATION_ID = "locationId";
    private static final String ARG_INITIAL_TAB = "initialTab";
    private static final String ARG_LOCATION_CONFIG = "mLocationConfig";
    private static final String ARG_IS_FIRST_TIME = "isFirstTimeConfiguration";

    private LocationConfig mLocationConfig;
    private SettingsPagerAdapter pagerAdapter;

    private int locationId;
    private int initialTab;
    private boolean isFirstTimeConfiguration = false;
    /**
     * Shown as the toolbar title until a config's name replaces it.
     */
    private String mTitle = "Default";

    /**
     * One background thread per fragment instance for the config lookup; it is shut down in
     * onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    //data
    private ArrayList<Info> addInfoList = new ArrayList<>();
    /**
     * Pending changes: a typegroup goes into an add list when switched on, and into a remove list
     * when switched off with no pending add to cancel.
     */
    private ArrayList<Info> removeInfoList = new ArrayList<>();
    private ArrayList<Warning> addWarningList = new ArrayList<>();
    private ArrayList<Warning> removeWarningList = new ArrayList<>();

    @Override
    public void addInfoNotification(String typegroup) {
        Info info = new Info();
        info.setTypegroup(typegroup);
        // Each call appends a new entry, so switching the same typegroup on twice leaves two
        // entries, and a later remove drops both.
        addInfoList.add(info);
    }

    @Override
    public void removeInfoNotification(String typegroup) {
        // A remove first cancels pending adds for the typegroup, and only when none matched is it
        // recorded as a removal. Example: add("a"), add("a"), remove("a") empties the add list and
        // records nothing, while remove("b") with no pending add puts b into removeInfoList. The
        // else branch gives the same result as the loop finding nothing.
        if(addInfoList.size() > 0) {
            boolean infoIsInList = false;

            for(Iterator<Info> it = addInfoList.iterator(); it.hasNext();) {
                Info i = it.next();
                // typegroup values must not be null, since each stored entry is compared with
                // equals on its own typegroup.
                if (i.getTypegroup().equals(typegroup)) {
                    it.remove();
                    infoIsInList = true;
                }
            }

            if (!infoIsInList) {

                Info info = new Info();
                info.setTypegroup(typegroup);

                removeInfoList.add(info);
            }
        }else{
            Info info = new Info();
            info.setTypegroup(typegroup);

           removeInfoList.add(info);

        }
    }

    @Override
    public void addWarningNotification(String typegroup) {
        Warning warning = new Warning();
        warning.setTypegroup(typegroup);
        addWarningList.add(warning);
    }

    @Override
    public void removeWarningNotification(String typegroup) {

        // Unlike the info path, a warning removal also sets the shared Commons.dataChanged flag,
        // before any list is checked.
        Commons.dataChanged = true;

        // Same cancel-or-record rule as removeInfoNotification, applied to the warning lists.
        if(addWarningList.size() > 0) {

            boolean warningIsInList = false;

            for(Iterator<Warning> it = addWarningList.iterator(); it.hasNext();) {
                Warning i = it.next();
                if (i.getTypegroup().equals(typegroup)) {
                    it.remove();
                    warningIsInList = true;
                }
            }

            if (!warningIsInList) {

                Warning remWarning = new Warning();
                remWarning.setTypegroup(typegroup);
                removeWarningList.add(remWarning);
            }
        } else{

            Warning remWarning = new Warning();
            remWarning.setTypegroup(typegroup);
            removeWarningList.add(remWarning);

        }
    }

    private FragmentSettingsCityBinding binding;

    public static SettingsCityFragment newInstance(int locationId,
                                                   int initialTab,
                                                   LocationConfig locationConfig,
                                                   boolean isFirstTimeConfig) {
        SettingsCityFragment fragment = new SettingsCityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOCATION_ID, locationId);
        args.putInt(ARG_INITIAL_TAB, initialTab);
        args.putParcelable(ARG_LOCATION_CONFIG, locationConfig);
        args.putBoolean(ARG_IS_FIRST_TIME, isFirstTimeConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locationId = getArguments().getInt(ARG_LOCATION_ID);
            initialTab = getArguments().getInt(ARG_INITIAL_TAB);
            mLocationConfig = getArguments().getParcelable(ARG_LOCATION_CONFIG);
            isFirstTimeConfiguration = getArguments().getBoolean(ARG_IS_FIRST_TIME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSettingsCityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu is bound to the view lifecycle, shown while it is RESUMED and removed when the
        // view is destroyed, so a recreated view does not add it a second time.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
                inflater.inflate(R.menu.menu_warning_information_finished, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                return onMenuItemClick(item);
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        afterViews();
    }

    protected void afterViews() {
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden while this screen is shown.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        initPager();

        if(!isFirstTimeConfiguration) {
            // The helper hands the config to a callback; the field and mTitle are written there,
            // and the title update is posted because toolbar views may only be touched on the main
            // thread. If no config is found, the title stays unchanged.
            executor.execute(() -> LocationConfigHelper.getLocationConfig(getContext(), locationId,
                    mLocationConfig -> {
                        this.mLocationConfig = mLocationConfig;
                        if (this.mLocationConfig != null) {
                            this.mTitle = mLocationConfig.getWzName();
                            mainThreadHandler.post(this::resetTitleCity);
                        }
                    }
            ));
        } else {
            // First-time setup uses the config from the arguments without a lookup; if it is null
            // the title stays "Default".
            if(mLocationConfig != null) {
                mTitle = mLocationConfig.getWzName();
            }
            resetTitleCity();
        }
        // When the portrait_only resource is false, the toolbar's navigation icon is removed.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            settingsToolbar.setNavigationIcon(null);
        }
    }

    public void resetTitleCity() {
        // Can be called from any thread; off the main looper it re-posts itself and returns, so
        // setTitle runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainThreadHandler.post(this::resetTitleCity);
            return;
        }
        settingsToolbar.setTitle(mTitle);
    }

    protected void initPager() {
        // Exactly two tabs are added, matching the tab count passed to the adapter and the two
        // custom views set below: warnings at index 0, information at index 1.
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter is created once and reused when the view is recreated. It uses this
        // fragment's child fragment manager, so the pages go with this fragment.
        if (pagerAdapter == null) {
            if (getActivity() != null) {
                pagerAdapter = new SettingsPagerAdapter(getContext(), getChildFragmentManager(),
                        binding.tabLayout.getTabCount(), initialTab, locationId);
            }
        }

        binding.pager.setAdapter(pagerAdapter);
        // The page listener makes the tab selection follow swipes, while the tab listener below
        // moves the pager when a tab is tapped.
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // initialTab comes from the arguments and must be 0 or 1 to match the two tabs.
        binding.pager.setCurrentItem(initialTab);

        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(0);
        if (tab1 != null) tab1.setCustomView(pagerAdapter.getTabView(0, getString(R.string.warnings)));

        TabLayout.Tab tab2 = binding.tabLayout.getTabAt(1);
        if (tab2 != null) tab2.setCustomView(pagerAdapter.getTabView(1, getString(R.string.information)));

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pager.setCurrentItem(tab.getPosition());
                View v = tab.getCustomView();
                // The selected tab's custom view gets the field background colour and the
                // unselected one turns white; the context checks skip the recolouring once the
                // fragment is detached.
                if (v != null && getContext() != null) {
                    v.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.setting_field_backgrd));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null && getContext() != null) {
                    v.setBackgroundColor(ContextCompat.getColor(getContext(),
                            R.color.white));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.finished_warning_information) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above MainActivity when it is already
            // in the task, so the settings screens are left behind.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == android.R.id.home && getActivity() != null) {
            getActivity().onBackPressed();
            return true;
        }

        // Returning false leaves any other item to the remaining menu handlers.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; pager and tab code may only run while a view exists.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a queued or running config lookup finish but accepts no new tasks.
        executor.shutdown();
    }

}
