/*
 * Shows one tutorial page, picked by the position given through setPosition: an image and a button
 * label. The host must be FirstStepsActivity, whose firststart flag decides both the label and
 * what the button does. On a first start the button opens SettingsSplitActivity; otherwise it acts
 * as a back press.
 */
package de.ixtero.umweltinfo.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.FirstStepsActivity;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.databinding.FragmentFirstStepsBinding;

/**
 * Fragment for tutorial screens.
 */
public class FirstStepsFragment extends Fragment {

    /**
     * Set only through setPosition and not saved in arguments, so an instance the framework
     * recreates through the constructor shows page 0.
     */
    private int mPageNumber = 0;
    private FragmentFirstStepsBinding binding;

    public FirstStepsFragment() {
        //leer absichtlich
    }

    /**
     * Must be called before the view is created, because initFragment reads the value only once,
     * in onViewCreated.
     */
    public void setPosition(int pos) {
        mPageNumber = pos;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentFirstStepsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
        // The listener is attached even when initFragment returned early, for example on an
        // out-of-range position.
        binding.firststepsBtn.setOnClickListener(view1 -> onFirstStepBtnClicked());
    }

    /**
     * Pages 0 to 5 differ only in image, with the label chosen by firstStart; page 6 shows the
     * finish label. Any other position returns, leaving the layout's default text and image.
     */
    private void initFragment() {
        if (getActivity() != null) {
            int imageId;
            // The default is overwritten in every matching case and never reaches setText when the
            // position is unknown.
            int btnTxt = R.string.firststeps_button_stepover;
            final boolean firstStart = ((FirstStepsActivity) getActivity()).firststart;
            switch (mPageNumber) {
                case 0:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_1;
                    break;

                case 1:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_2;
                    break;

                case 2:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_3;
                    break;

                case 3:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_4;
                    break;
                case 4:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_5;
                    break;
                case 5:
                    btnTxt = firstStart ? R.string.firststeps_button_stepover : R.string.firststeps_button_cancel;
                    imageId = R.drawable.ug_ersteschritte_6;
                    break;
                case 6:
                    btnTxt = R.string.firststeps_button_finished;
                    imageId = R.drawable.ug_ersteschritte_7;
                    break;

                default:
                    return;
            }
            binding.firststepsBtn.setText(btnTxt);
            binding.imageview.setImageResource(imageId);
        }
    }

    private void onFirstStepBtnClicked() {
        if (getActivity() == null) {
            return;
        }
        // Read at click time rather than stored, so it follows the host activity's current value.
        boolean firststart = ((FirstStepsActivity) getActivity()).firststart;

        if (firststart) {
            // Opens the settings screen; this activity is not finished here.
            final Intent intent = new Intent(getActivity(), SettingsSplitActivity.class);
            getActivity().startActivity(intent);
        } else {
            // When not on a first start, the host handles this like a back press.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; the field is used again only after a new onCreateView.
        binding = null;
    }

}
