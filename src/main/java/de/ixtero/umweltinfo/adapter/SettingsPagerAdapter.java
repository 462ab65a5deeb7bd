package de.ixtero.umweltinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ItemTabCustomlayoutBinding;
import de.ixtero.umweltinfo.fragments.SettingsInformationFragment;
import de.ixtero.umweltinfo.fragments.SettingsWarningFragment;

/**
 * Pager adapter of the location settings: tab 0 holds the warnings, tab 1 the information of the
 * location.
 */
public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final int mNumOfTabs;
    private final int mInitialTab;
    private final int mLocationId;

    public SettingsPagerAdapter(Context context, FragmentManager fm, int numOfTabs, int initialTab, int locationId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mNumOfTabs = numOfTabs;
        mInitialTab = initialTab;
        mLocationId = locationId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return SettingsInformationFragment.newInstance(mLocationId);
        }
        return SettingsWarningFragment.newInstance(mLocationId);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Builds the custom view of a tab. The initial tab starts with the colour of a selected tab,
     * because the tab listener only colours tabs that change afterwards.
     *
     * @param position position of the tab
     * @param title    text of the tab
     * @return view from item_tab_customlayout
     */
    public View getTabView(int position, String title) {
        ItemTabCustomlayoutBinding tabBinding = ItemTabCustomlayoutBinding.inflate(LayoutInflater.from(mContext));
        tabBinding.textView.setText(title);
        tabBinding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,
                position == mInitialTab ? R.color.setting_field_backgrd : R.color.white));
        return tabBinding.getRoot();
    }
}
