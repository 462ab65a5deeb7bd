/*
 * Shows a severe-weather warning that arrives as Intent extras, with a logo loaded from the
 * network, and lets the user share it as plain text. onCreate inflates the binding, sets the
 * toolbar and orientation, and reads the extras. Altitude is kept as an Integer so that a missing
 * extra stays null. afterViews then fills the views, hiding the optional ones whose value is
 * missing, and starts the logo load. The share action builds its subject and text from the same
 * fields.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivitySevereweatherDetailBinding;
import de.ixtero.umweltinfo.helper.TextutilHelper;

/**
 * Detailansicht einer Unwetterwarnung
 */
public class WarningSevereWeatherDetailActivity extends AppCompatActivity {

    /**
     * Parameter für Detailansicht
     */
    public static final String PARAMETER_ACTIONBAR_TITLE = "actionbartitle";
    /**
     * Callers must use these exact keys. Unlike the other detail screens, the title arrives as a
     * plain string under "actionbartitle".
     */
    public static final String PARAMETER_WZ_NAME = "PARAMETER_WZ_NAME";
    public static final String PARAMETER_HEADLINE = "headline";
    public static final String PARAMETER_TEXT = "text";
    public static final String PARAMETER_DESCRIPTION = "description";
    public static final String PARAMETER_ALTITUDE = "altitude";
    public static final String PARAMETER_SENDERNAME = "sendername";
    public static final String PARAMETER_INSTRUCTION = "instruction";
    public static final String PARAMETER_INFO_CATEGORY = "info_category";

    /**
     * Inhalt der Parameter
     */
    public String mExtraActionbarTitle;
    public String mExtraWzName;
    public String mExtraHeadline, mExtraText, mExtraDescription, mExtraInstruction, mExtraSendername, mExtraInfoCategory;
    /**
     * Stays null when no altitude extra was sent; afterViews checks for that before unboxing.
     */
    public Integer mExtraAltitude;

    private ActivitySevereweatherDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivitySevereweatherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //init support actionbar
        setSupportActionBar(binding.toolbar);

        //show home button (up)
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Portrait oder Landscape?
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        //init beans
        Intent extras = getIntent();

        // There is no default here, so a missing title extra leaves mExtraActionbarTitle null.
        mExtraActionbarTitle = extras.getStringExtra(PARAMETER_ACTIONBAR_TITLE);
        mExtraHeadline = extras.getStringExtra(PARAMETER_HEADLINE);
        mExtraText = extras.getStringExtra(PARAMETER_TEXT);
        mExtraDescription = extras.getStringExtra(PARAMETER_DESCRIPTION);
        mExtraInstruction = extras.getStringExtra(PARAMETER_INSTRUCTION);
        mExtraSendername = extras.getStringExtra(PARAMETER_SENDERNAME);

        // The hasExtra check leaves mExtraAltitude null when the key is absent, instead of storing
        // the 0 default.
        if(extras.hasExtra(PARAMETER_ALTITUDE)) {
            mExtraAltitude = extras.getIntExtra(PARAMETER_ALTITUDE,0);
        }

        mExtraWzName = extras.getStringExtra(PARAMETER_WZ_NAME);
        mExtraInfoCategory = extras.getStringExtra(PARAMETER_INFO_CATEGORY);

        // Runs after the binding and all fields are set, since afterViews reads both.
        afterViews();
    }

    protected void afterViews() {

        //init support actionbar title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mExtraActionbarTitle);
        }

        // The headline is set without a null check, and its view is never hidden.
        binding.headline.setText(mExtraHeadline);

        if(mExtraText != null) {
            binding.text.setText(Html.fromHtml(mExtraText));
            binding.text.setVisibility(View.VISIBLE);
        } else {
            binding.text.setVisibility(View.GONE);
        }

        // The null check must come first, because comparing a null Integer with 0 would throw. For
        // example, 500 becomes "" + 500 = "500" in the altitude resource; 0, negative or missing
        // values hide the view.
        if(mExtraAltitude != null && mExtraAltitude > 0) {
            binding.altitude.setText(String.format(this.getString(R.string.altitude), "" + mExtraAltitude));
            binding.altitude.setVisibility(View.VISIBLE);
        } else {
            binding.altitude.setVisibility(View.GONE);
        }

        if(mExtraDescription != null) {
            binding.description.setText(mExtraDescription);
            binding.description.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.GONE);
        }

        if(mExtraInstruction != null) {
            binding.instruction.setText(mExtraInstruction);
            binding.instruction.setVisibility(View.VISIBLE);
        } else {
            binding.instruction.setVisibility(View.GONE);
        }

        if(mExtraSendername != null) {
            binding.sendername.setText(mExtraSendername);
            binding.sendername.setVisibility(View.VISIBLE);
        } else {
            binding.sendername.setVisibility(View.GONE);
        }

        // Picasso loads the logo asynchronously into dwdlogo. If the load fails,
        // ic_panorama_gray_fail_48dp is shown instead.
        Picasso.get()
                .load("http://www.dwd.de/DWD/warnungen/warnapp/viewer/img/dwd_logo.png")
                .error(R.drawable.ic_panorama_gray_fail_48dp)
                .into(binding.dwdlogo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate this; Adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the share menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            //This ID represents the Home or Up button.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        } else if(id ==  R.id.share) {
            shareContent();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Share the data with other applications
     */
    private void shareContent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The subject is built from the app name, then the title string, then the info category.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, TextutilHelper.buildMailSubject(this.getString(R.string.app_name), mExtraActionbarTitle, mExtraInfoCategory));
        // The wz name, headline and description are filled into share_text, and share_text_source
        // is appended.
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_text, mExtraWzName, mExtraHeadline, mExtraDescription) + this.getString(R.string.share_text_source));
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }
}
