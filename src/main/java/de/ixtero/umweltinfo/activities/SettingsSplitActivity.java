/*
 * Hosts the settings fragments in one pane or two, as chosen by R.bool.portrait_only. In portrait
 * every fragment replaces the content of frame_layout; in landscape SettingsMainFragment sits in
 * left_frame_layout and the detail fragments replace frame_layout on the right. mContentFragment
 * tracks the fragment shown in frame_layout, and overlayFragmentWithNew/overlayFragmentReturn add
 * a fragment on top of it and later restore it, handing the removed fragment to a ResultCallback.
 * onBackPressed steps back through these states before leaving, and onPause sends the push
 * configuration.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivitySettingsSplitBinding;
import de.ixtero.umweltinfo.fragments.settings.AbsSettingsFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsAddLocationFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsCityFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsEmptyFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsMainFragment;
import de.ixtero.umweltinfo.fragments.settings.SettingsPushFragment;
import de.ixtero.umweltinfo.net.PushNotificationRestManager;

public class SettingsSplitActivity extends AppCompatActivity
{

    private ActivitySettingsSplitBinding binding;

    private final PushNotificationRestManager pushNotificationRestManager = PushNotificationRestManager.getInstance();
    private ResultCallback mResultCallback;

    /**
     * Holds the fragment hidden under an overlay; it is non-null only between
     * overlayFragmentWithNew and overlayFragmentReturn, and onBackPressed uses it to tell whether
     * an overlay is open.
     */
    private AbsSettingsFragment mOldFragment = null;
    private AbsSettingsFragment mContentFragment = null;
    /**
     * Only set in two-pane mode, so updateNewLoction reaches a main fragment only in landscape.
     */
    private SettingsMainFragment mSettingsMainFragment = null;
    private FragmentManager manager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getResources().getBoolean(R.bool.portrait_only))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        afterViews();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    public void afterViews()
    {
        SettingsMainFragment f = new SettingsMainFragment();
        if(getResources().getBoolean(R.bool.portrait_only)==false)
        {
          mSettingsMainFragment = f;
        }

        // In landscape the main fragment goes to the left pane, and a placeholder fills the right
        // pane until a detail is chosen.
        pushFragment(f, false);

        if(getResources().getBoolean(R.bool.portrait_only)==false)
        {
            pushFragment(new SettingsEmptyFragment(), false);
        }
    }

    public void pushFragment(AbsSettingsFragment f, boolean pAllowAddToBackstack)
    {
         if(getResources().getBoolean(R.bool.portrait_only))
         {
             pushFragmentSinglePage(f,pAllowAddToBackstack);
         }
         else
         {
             pushFragmentSplitPage(f);
         }
    }

    /**
     * Replacing makes the new fragment the only one in frame_layout; with pAllowAddToBackstack the
     * system back stack can undo the replace.
     */
    private void pushFragmentSinglePage(AbsSettingsFragment f, boolean pAllowAddToBackstack)
    {
        mContentFragment = f;
        FragmentTransaction ft = manager.beginTransaction();
        if(pAllowAddToBackstack)
        {
            ft.addToBackStack(null);
        }
        else
        {
            ft.disallowAddToBackStack();
        }
        ft.replace(R.id.frame_layout, f);
        ft.commit();
    }

    /**
     * SettingsMainFragment never becomes mContentFragment here; every other fragment replaces the
     * right pane and becomes the tracked content.
     */
    private void pushFragmentSplitPage(AbsSettingsFragment f)
    {
        FragmentTransaction ft = manager.beginTransaction();
        ft.disallowAddToBackStack();
        if(f instanceof SettingsMainFragment)
        {
            ft.replace(R.id.left_frame_layout, f);
        }
        else
        {
            mContentFragment = f;
            ft.replace(R.id.frame_layout, f);
        }
        ft.commit();
    }

    /**
     * The fragment is added, not replaced, so the current one is only hidden and keeps its state.
     * Only one level is tracked: a second call before the return overwrites the saved old fragment
     * and the callback.
     */
    public void overlayFragmentWithNew(AbsSettingsFragment f, ResultCallback pResultCallback)
    {
        mResultCallback = pResultCallback;
        mOldFragment = mContentFragment;
        mContentFragment = f;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.frame_layout, f);
        if(mOldFragment != null)
        {
            ft.hide(mOldFragment);
        }
        ft.commit();
    }

    /**
     * Requires an open overlay so that mContentFragment is non-null. The hidden fragment becomes
     * the content again, and the callback receives the removed overlay so that the caller can read
     * what was entered in it.
     */
    public void overlayFragmentReturn()
    {
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(mContentFragment);
        if(mOldFragment != null)
        {
            ft.show(mOldFragment);
        }
        ft.commit();
        AbsSettingsFragment fragmentBuf = mContentFragment;
        mContentFragment = mOldFragment;
        mOldFragment = null;
        if (mResultCallback != null)
        {
            mResultCallback.onResult(fragmentBuf);
        }
    }

    /**
     * Empties the right pane; mContentFragment is null afterwards, so a later overlay hides
     * nothing.
     */
    public void removeFragmentSplitPageRight()
    {
        FragmentTransaction ft = manager.beginTransaction();
        if(mContentFragment != null)
        {
           ft.remove(mContentFragment);
        }
        ft.commit();
        mContentFragment = null;
    }


    @Override
    public void onBackPressed()
    {
        // The keyboard is closed before any navigation, using the window token of frame_layout.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.frame_layout).getWindowToken(),0);

        if(getResources().getBoolean(R.bool.portrait_only))
        {
            // In single-pane mode, back from the city, add-location or push screen returns to the
            // main settings screen instead of closing the activity. mSettingsMainFragment is only
            // set in landscape, so here a new main fragment is created.
            if(mContentFragment instanceof SettingsCityFragment ||
                    mContentFragment instanceof SettingsAddLocationFragment ||
                    mContentFragment instanceof SettingsPushFragment)
            {
                if(mSettingsMainFragment != null)
                {
                    pushFragment(mSettingsMainFragment, false);
                }
                else
                {
                    pushFragment(new SettingsMainFragment(), false);
                }
                return;
            }
        }

        if ( mOldFragment != null)
        {
            overlayFragmentReturn();
        }
        else
        {
            super.onBackPressed();
        }
    }

    public AbsSettingsFragment getContentFragment()
    {
        return mContentFragment;
    }

    /**
     * Forwards the location id to the left-pane main fragment; in portrait nothing happens.
     */
    public void updateNewLoction(int ort_id)
    {
           if(mSettingsMainFragment != null)
           {
              mSettingsMainFragment.updateNewLocation(ort_id);
           }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each time the activity pauses, the current push settings go to
     * createAndSendPushConfiguration before the pause completes.
     */
    @Override
    protected void onPause() {
        pushNotificationRestManager.createAndSendPushConfiguration(this,null);
        super.onPause();
    }

    /**
     * Callers of overlayFragmentWithNew receive the removed overlay fragment through this once it
     * has been dismissed.
     */
    public interface ResultCallback
    {
        public void onResult(AbsSettingsFragment f);
    }
}
