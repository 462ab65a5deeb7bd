/*
 * Shows one image from a URL in a fullscreen, titleless dialog, which closes on a short tap.
 * Arguments from newInstance are read in onCreate, and init runs there to set the fullscreen
 * style. init runs again from onCreateView, once a window exists, to drop the title and apply the
 * optional background resource. onViewCreated then binds the image view, installs the tap listener
 * and loads the image through a shared Picasso instance, preferring the URL with API key over the
 * plain one.
 */
package de.ixtero.umweltinfo.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.PicassoHelper;

import java.util.Calendar;

/**
 * Displays an image (url) in fullscreen dialog, tap on it to close
 *
 * */
public class ZoomImageDialog extends DialogFragment {

    @SuppressWarnings("WeakerAccess")
    public static final String PARAMETER_URL = "url";
    @SuppressWarnings("WeakerAccess")
    public static final String PARAMETER_URL_WITH_API_KEY = "urlwithapikey";
    @SuppressWarnings("WeakerAccess")
    public static final String PARAMETER_BACKGROUND_COLOR_ID = "backgroundcolorid";

    private String mArgumentLegendUrl;
    private String mArgumentLegendUrlWithApiKey;
    /**
     * Null when no background resource was passed to newInstance.
     */
    private Integer mArgumentBackgroundColorId;

    private ImageView mImageView;

    /**
     * Wall-clock time in milliseconds of the last ACTION_DOWN. ACTION_UP reads it to measure the
     * tap.
     */
    private long startClickTime;

    /**
     * Tap threshold in milliseconds. A touch held for 150 ms closes the dialog; one held for 250
     * ms does not.
     */
    private static final int MAX_CLICK_DURATION = 200;

    public static ZoomImageDialog newInstance(String url, String urlWithApiKey, Integer bgcolorId) {
        ZoomImageDialog fragment = new ZoomImageDialog();
        Bundle bundle = new Bundle();

        bundle.putString(PARAMETER_URL, url);
        bundle.putString(PARAMETER_URL_WITH_API_KEY, urlWithApiKey);
        // The key is stored only for a non-null id, so onCreate's containsKey check can tell when
        // it is absent.
        if (bgcolorId != null) {
            bundle.putInt(PARAMETER_BACKGROUND_COLOR_ID, bgcolorId);
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mArgumentLegendUrl = getArguments().getString(PARAMETER_URL);
            mArgumentLegendUrlWithApiKey = getArguments().getString(PARAMETER_URL_WITH_API_KEY);
            if (getArguments().containsKey(PARAMETER_BACKGROUND_COLOR_ID)) {
                mArgumentBackgroundColorId = getArguments().getInt(PARAMETER_BACKGROUND_COLOR_ID);
            }
        }

        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_zoomimage, container, false);

        // Now the dialog exists, and its content is not yet set.
        init();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImageView = view.findViewById(R.id.imageview);
        setupTouchListener();

        loadImage();
    }

    protected void init() {

        // Called from onCreate, before the dialog is created, so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        // The window part acts only when a dialog with a window already exists (from onCreateView).
        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            // A resource id of 0 is treated the same as no background.
            if (mArgumentBackgroundColorId != null && mArgumentBackgroundColorId != 0) {
                getDialog().getWindow().setBackgroundDrawableResource(mArgumentBackgroundColorId);
            }
        }
    }

    private void loadImage() {
        Picasso picasso = PicassoHelper.getInstance(getContext());

        String createUrl = null;

        // The URL with API key wins when it is non-empty. Otherwise the plain URL is used if
        // non-empty. If both are null or empty, nothing is loaded.
        if (mArgumentLegendUrlWithApiKey != null && !mArgumentLegendUrlWithApiKey.isEmpty()) {
            createUrl = mArgumentLegendUrlWithApiKey;
        } else if (mArgumentLegendUrl != null && !mArgumentLegendUrl.isEmpty()) {
            createUrl = mArgumentLegendUrl;
        }

        if (createUrl != null) {
            if (createUrl.isEmpty()) {
                createUrl = "http://";
            }

            // On a load failure Picasso shows the gray fail drawable, and noFade shows the result
            // without a fade-in.
            picasso.load(createUrl)
                    .error(R.drawable.ic_panorama_gray_fail_48dp)
                    .noFade()
                    .into(mImageView);
        }
    }

    private void setupTouchListener() {
        // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP.
        mImageView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    return true;

                case MotionEvent.ACTION_UP:
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    if(clickDuration < MAX_CLICK_DURATION) {
                        dismiss();
                    }
                    return true;

                default:
                    break;
            }

            // Other actions, such as moves, are not consumed.
            return false;
        });
    }
}
