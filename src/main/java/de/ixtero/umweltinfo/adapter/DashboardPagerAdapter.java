package de.ixtero.umweltinfo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.fragments.DashboardPageContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the dashboard. Each configured location gets one
 * {@link DashboardPageContainerFragment}; its position is the index into the result list, and its
 * title (the location name) labels the tab strip of MainActivity.
 */
public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    private List<LocationConfig> mLocationConfigs = new ArrayList<>();

    /**
     * A null list gives an adapter without pages.
     */
    public DashboardPagerAdapter(FragmentManager fm, List<LocationConfig> locationConfigs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (locationConfigs != null) {
            mLocationConfigs = new ArrayList<>(locationConfigs);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DashboardPageContainerFragment.newInstance(mLocationConfigs.get(position), position);
    }

    @Override
    public int getCount() {
        return mLocationConfigs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mLocationConfigs.get(position).getWzName();
    }

    /**
     * Every page is rebuilt after notifyDataSetChanged, so the pages always show the current data.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Checks whether the given locations differ from the shown ones in number or order.
     *
     * @param locationConfigs locations as read from the database
     * @return true, if the pages have to be set up again
     */
    public boolean checkDataAreNew(List<LocationConfig> locationConfigs) {
        if (locationConfigs == null || locationConfigs.size() != mLocationConfigs.size()) {
            return true;
        }
        for (int i = 0; i < locationConfigs.size(); i++) {
            if (locationConfigs.get(i).getId() != mLocationConfigs.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the locations and rebuilds the pages.
     */
    public void setData(List<LocationConfig> locationConfigs) {
        mLocationConfigs = locationConfigs != null ? new ArrayList<>(locationConfigs) : new ArrayList<>();
        notifyDataSetChanged();
    }
}
