package de.ixtero.umweltinfo.fragments.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;

/**
 * Base for settings screens. If the layout has R.id.toolbar, it becomes the activity's action bar
 * with an up arrow. The navigation helpers below only work inside a SettingsSplitActivity.
 */
public abstract class AbsSettingsFragment extends Fragment
{
	protected Toolbar settingsToolbar;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		settingsToolbar = view.findViewById(R.id.toolbar);

		// settingsToolbar stays null when the layout has no toolbar. It is not installed as the
		// action bar if the host is not an AppCompatActivity.
		if (settingsToolbar != null && getActivity() instanceof AppCompatActivity)
		{
			((AppCompatActivity) getActivity()).setSupportActionBar(settingsToolbar);
			if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
			{
				((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
	}

	/**
	 * Ruft über die Aktivität {@link de.ixtero.umweltinfo.activities.SettingsSplitActivity} die Methode
	 * {@link SettingsSplitActivity#pushFragment(AbsSettingsFragment, boolean)} auf um ein neues Fragment anzuzeigen.
	 *
	 * @param newFragment umzuschaltendes Fragment.
	 */
	protected void setFragment(AbsSettingsFragment newFragment) {
		// In any other host activity the call is silently ignored. This variant never adds to the
		// back stack.
		if (getActivity() instanceof SettingsSplitActivity)
		{
			((SettingsSplitActivity) getActivity()).pushFragment(
					newFragment, false);
		}
	}

	/**
	 * Ruft über die Aktivität {@link de.ixtero.umweltinfo.activities.SettingsSplitActivity} die Methode
	 * {@link SettingsSplitActivity#pushFragment(AbsSettingsFragment, boolean)} auf um ein neues Fragment anzuzeigen.
	 *
	 * @param newFragment umzuschaltendes Fragment.
	 * @param addToBackstack soll berücksichtigen, ob Fragment im Historystack liegt.
	 */
	protected void setFragment(AbsSettingsFragment newFragment, boolean addToBackstack) {
		if (getActivity() instanceof SettingsSplitActivity)
		{
			((SettingsSplitActivity) getActivity()).pushFragment(
					newFragment, addToBackstack);
		}
	}

	/**
	 * Liefert das aktuell angezeigte Fragment zurück.
	 *
	 * @return aktuelles AbsSettingsFragment
	 */
	protected AbsSettingsFragment getCurrentFragment() {
		// Returns null outside a SettingsSplitActivity, so callers must handle null.
		if (getActivity() instanceof SettingsSplitActivity)
		{
			return ((SettingsSplitActivity) getActivity()).getContentFragment();
		}
		return null;
	}
}
