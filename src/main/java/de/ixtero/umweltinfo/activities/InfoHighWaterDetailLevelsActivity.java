/*
 * Shows a fixed legend of high-water warning levels: onCreate inflates the layout and picks the
 * orientation the same way as the detail screen, then afterViews renders the warning text and
 * loads one fixed image, which opens enlarged in a ZoomImageDialog when tapped. Nothing is read
 * from the starting Intent.
 */
package de.ixtero.umweltinfo.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityHighwaterDetailLevelsBinding;
import de.ixtero.umweltinfo.dialogs.ZoomImageDialog;

public class InfoHighWaterDetailLevelsActivity extends AppCompatActivity {

    /**
     * One image source serves both the inline view and the zoom dialog, so the two always show the
     * same picture.
     */
    private final String IMAGE_URL = "http://www.hnd.ixtero.de/images/layout/meldestufen.gif";

    private ActivityHighwaterDetailLevelsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHighwaterDetailLevelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // adapt activity to portrait or landscape
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        afterViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation leaves through the declared parent activity rather than the back stack.
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void afterViews() {
        // The warning text resource holds markup, so it goes through Html.fromHtml instead of
        // being set as plain text.
        binding.warnlevels.setText(Html.fromHtml(getString(R.string.highwater_warnlevels)));
        Picasso.get().load(IMAGE_URL)
                .placeholder(R.drawable.ic_panorama_gray_48dp)
                .error(R.drawable.ic_panorama_gray_fail_48dp)
                .into(binding.imageview);

        binding.imageview.setOnClickListener(this::onImageClicked);
        return;
    }

    /**
     * onImageClicked - enlarge image
     *
     */
    protected void onImageClicked(View view) {
        // The tag "legend" is also used by the detail screen, but each activity has its own
        // fragment manager.
        ZoomImageDialog dialogFragment = new ZoomImageDialog();

        // pass URL to dialog
        Bundle bundle = new Bundle();
        bundle.putString("url", IMAGE_URL);
        bundle.putInt("backgroundcolorid", android.R.color.transparent);
        dialogFragment.setArguments(bundle);

        // show dialog
        dialogFragment.show(getSupportFragmentManager(), "legend");

    }

}
