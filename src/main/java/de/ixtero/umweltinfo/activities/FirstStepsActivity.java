package de.ixtero.umweltinfo.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityFirstStepsBinding;
import de.ixtero.umweltinfo.fragments.FirstStepsFragment;

/**
 * Erste Schritte: Anleitung in sieben Seiten ({@link FirstStepsFragment}), die Tabs zeigen die
 * aktuelle Seite an.
 */
public class FirstStepsActivity extends AppCompatActivity {

    /**
     * Parameter: wird die Anleitung beim ersten Start der App gezeigt?
     */
    public static final String PARAMETER_FIRSTSTART = "FIRSTSTART";

    /**
     * FirstStepsFragment kennt die Seiten 0 bis 6.
     */
    private static final int PAGE_COUNT = 7;

    /**
     * Read by the pages: on first start their button leads on to the settings, otherwise it
     * leaves the tutorial. Opened from the menu, the extra is missing and this stays false.
     */
    public boolean firststart;

    private ActivityFirstStepsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFirstStepsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Portrait oder Landscape?
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Set before the pages are created, since they read it when their views are built.
        firststart = getIntent().getBooleanExtra(PARAMETER_FIRSTSTART, false);

        binding.pager.setAdapter(new FirstStepsPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.pager, true);
    }

    /**
     * Eine Seite je Schritt der Anleitung.
     */
    private static class FirstStepsPagerAdapter extends FragmentPagerAdapter {

        FirstStepsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            FirstStepsFragment fragment = new FirstStepsFragment();
            fragment.setPosition(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
