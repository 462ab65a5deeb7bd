package de.ixtero.umweltinfo.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ixtero.umweltinfo.databinding.FragmentEmptyBinding;

/**
 * Empty right pane of the split settings screen, shown until a location or the push settings are
 * chosen. Its layout has no toolbar.
 */
public class SettingsEmptyFragment extends AbsSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentEmptyBinding.inflate(inflater, container, false).getRoot();
    }
}
