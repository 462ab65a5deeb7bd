/*
 * Settings screen for push notifications: a master switch, a pre-warning switch, and twelve level
 * rows, one per warning key plus an "all" row whose buttons copy its level to the other eleven.
 * afterViews loads the stored state into the views before it attaches the switch listeners, then
 * clears isStartView. Switching push on after that asks for confirmation in a dialog and, on
 * Android 13 and later, for the POST_NOTIFICATIONS permission through activityResultLauncherPush.
 * Each dialog choice ends in enablePushSettings, which writes the preferences and enables or greys
 * out the controls. binding is nulled in onDestroyView, so callbacks check it first.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.FragmentSettingsPushBinding;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.helper.NotificationHelper;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;

public class SettingsPushFragment extends AbsSettingsFragment {
    private FragmentSettingsPushBinding binding;
    /**
     * True only while afterViews runs; while it is true, switchPushChanged applies a change
     * without showing the dialog.
     */
    private boolean isStartView = true;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A grant enables push; a denial calls enablePushSettings(false),
     * which also unchecks the master switch and stores push as off.
     */
    private final ActivityResultLauncher<String> activityResultLauncherPush = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if(isGranted) {
                    enablePushSettings(true);
                } else {
                    enablePushSettings(false);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentSettingsPushBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        afterViews();
    }

    protected void afterViews()
    {
        settingsToolbar.setTitle(R.string.title_push);
        binding.warnAllSetting.setText(R.string.settings_push_warn_all);
        binding.warnHeavystormSetting.setText(R.string.settings_push_warn_heavystorm);
        binding.warnThunderstormSetting.setText(R.string.settings_push_warn_thunderstorm);
        binding.warnWindstormSetting.setText(R.string.settings_push_warn_windstorm);
        binding.warnHeavyrainSetting.setText(R.string.settings_push_warn_heavyrain);
        binding.warnHeavysnowSetting.setText(R.string.settings_push_warn_heavysnow);
        binding.warnIceSetting.setText(R.string.settings_push_warn_ice);
        binding.warnBadIceSetting.setText(R.string.settings_push_warn_badice);
        binding.warnHotSetting.setText(R.string.settings_push_warn_hot);
        binding.warnUVSetting.setText(R.string.settings_push_warn_uv);
        binding.warnHighWater.setText(R.string.settings_push_warn_high_water);
        binding.warnOzon.setText(R.string.settings_push_warn_ozon);

        // Each row is bound to its own InfoWarninMaxLevels key and shows the level stored under
        // it; the all row uses ALL_WEATHER.
        binding.warnAllSetting.setKeyAndLoadPref(InfoWarninMaxLevels.ALL_WEATHER);
        binding.warnHeavystormSetting.setKeyAndLoadPref(InfoWarninMaxLevels.WIND_STORM_HURRICANE);
        binding.warnThunderstormSetting.setKeyAndLoadPref(InfoWarninMaxLevels.THUNDERSTORM_HAIL);
        binding.warnWindstormSetting.setKeyAndLoadPref(InfoWarninMaxLevels.WIND_STORM_LAKE);
        binding.warnHeavyrainSetting.setKeyAndLoadPref(InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN);
        binding.warnHeavysnowSetting.setKeyAndLoadPref(InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL);
        binding.warnIceSetting.setKeyAndLoadPref(InfoWarninMaxLevels.GLAZE_ICE);
        binding.warnBadIceSetting.setKeyAndLoadPref(InfoWarninMaxLevels.SEVERE_FROST);
        binding.warnHotSetting.setKeyAndLoadPref(InfoWarninMaxLevels.HEAT);
        binding.warnUVSetting.setKeyAndLoadPref(InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION);
        binding.warnHighWater.setKeyAndLoadPref(InfoWarninMaxLevels.HIGH_WATER);
        binding.warnOzon.setKeyAndLoadPref(InfoWarninMaxLevels.HIGH_OZON);
        binding.preInfoSwitch.setChecked(PushNotificationPrefStore.loadPushPreWarning(getContext()));

        // The all row's buttons change its own level, then setAllToLevel copies the result: at
        // level 2, one tap on the increase button sets all twelve rows to 3.
        binding.warnAllSetting.getWarnButtonInc().setOnClickListener(v -> {
            binding.warnAllSetting.setLevel(binding.warnAllSetting.getLevel() + 1);
            setAllToLevel();
        });
        binding.warnAllSetting.getWarnButtonDec().setOnClickListener(v -> {
            binding.warnAllSetting.setLevel(binding.warnAllSetting.getLevel()-1);
            setAllToLevel();
        });

        // When R.bool.portrait_only is false the toolbar shows no back icon.
        if(!getResources().getBoolean(R.bool.portrait_only)) {
            settingsToolbar.setNavigationIcon(null);
        }

        settingsToolbar.setNavigationOnClickListener(view -> {
            // getActivity() is null once the fragment is detached.
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // These setChecked calls run before the listeners below are attached, so loading the
        // stored state neither shows the dialog nor re-enters switchPushChanged.
        // enablePushSettings still writes the loaded value back to the enabled and dialog-shown
        // preferences.
        boolean enabled = PushNotificationPrefStore.loadPushEnabled(getContext());
        binding.pushEnableSwitch.setChecked(enabled);
        enablePushSettings(enabled);

        binding.preInfoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> switchChanged(isChecked));
        binding.pushEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> switchPushChanged(isChecked));
        isStartView = false;
    }

    private void setAllToLevel() {

        // A level click can arrive after onDestroyView has set binding to null.
        if(binding == null) {
            return;
        }

        int level = binding.warnAllSetting.getLevel();
        binding.warnHeavystormSetting.setLevel(level);
        binding.warnThunderstormSetting.setLevel(level);
        binding.warnWindstormSetting.setLevel(level);
        binding.warnHeavyrainSetting.setLevel(level);
        binding.warnHeavysnowSetting.setLevel(level);
        binding.warnIceSetting.setLevel(level);
        binding.warnBadIceSetting.setLevel(level);
        binding.warnHotSetting.setLevel(level);
        binding.warnUVSetting.setLevel(level);
        binding.warnHighWater.setLevel(level);
        binding.warnOzon.setLevel(level);
    }

    protected void switchChanged(boolean isChecked)
    {
        // Stored at once on each toggle, separately from the master switch's preferences.
        PushNotificationPrefStore.storePushPreWarning(getContext(), isChecked);
    }

    protected void switchPushChanged(boolean isChecked)
    {

        if(binding == null)
        {
            return;
        }

        // Only a switch-on after start-up shows the dialog; switching off, or any change while
        // isStartView is true, goes straight to enablePushSettings.
        if(!isStartView && isChecked) {

            // Positive choice: from TIRAMISU (API 33) on, posting notifications needs a runtime
            // permission, so the result goes to activityResultLauncherPush; older versions enable
            // at once. Negative choice: unchecking the switch fires its listener, so
            // switchPushChanged(false) reaches enablePushSettings(false).
            NotificationHelper.showNotificationDialog(getContext(), (dialog, which) -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activityResultLauncherPush.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    enablePushSettings(true);
                }
                dialog.dismiss();
            }, (dialog, which) -> {
                binding.pushEnableSwitch.setChecked(false);
                dialog.dismiss();
            },null);

        } else {
            enablePushSettings(isChecked);
        }
    }

    /**
     * Sets the master switch and the stored enabled and dialog-shown flags to enabled, and enables
     * or disables the twelve level rows and the pre-warning switch. When enabled is false and the
     * switch is still checked, setChecked fires the listener, which calls this method once more;
     * the switch is then already unchecked, so the chain stops there.
     */
    private void enablePushSettings(boolean enabled) {

        // After detach getContext() is null, and both ContextCompat and the preference store need
        // it.
        if(getContext() == null || binding == null) {
            return;
        }

        PushNotificationPrefStore.storePushDialogShown(getContext(), enabled);
        binding.pushEnableSwitch.setChecked(enabled);
        PushNotificationPrefStore.storePushEnabled(getContext(), enabled);
        binding.warnAllSetting.setEnabled(enabled);
        binding.warnHeavystormSetting.setEnabled(enabled);
        binding.warnThunderstormSetting.setEnabled(enabled);
        binding.warnWindstormSetting.setEnabled(enabled);
        binding.warnHeavyrainSetting.setEnabled(enabled);
        binding.warnHeavysnowSetting.setEnabled(enabled);
        binding.warnIceSetting.setEnabled(enabled);
        binding.warnBadIceSetting.setEnabled(enabled);
        binding.warnHotSetting.setEnabled(enabled);
        binding.warnUVSetting.setEnabled(enabled);
        binding.warnHighWater.setEnabled(enabled);
        binding.warnOzon.setEnabled(enabled);
        binding.preInfoSwitch.setEnabled(enabled);

        // setEnabled is not applied to the two pre-warning labels, so their text color shows the
        // state instead.
        if(enabled) {
            binding.textVorab.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_textcolor));
            binding.textVorabSub.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_textcolor));
        } else {
            binding.textVorab.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
            binding.textVorabSub.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no views between onDestroyView and the next onCreateView;
        // callbacks that arrive in between see null and return.
        binding = null;
    }
}
