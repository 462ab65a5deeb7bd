/*
 * Shows a high-water warning that arrives entirely as Intent extras and lets the user share it as
 * plain text. onCreate inflates the view binding, sets the toolbar and orientation, and copies the
 * extras into the public mExtra fields. It then calls afterViews, which fills each text view or
 * hides it when its extra is missing. The three date extras are reformatted through
 * DateFormatHelper before display. The toolbar offers Up navigation and a share action whose
 * subject and text come from the same fields.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityWarningHighwaterDetailBinding;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.helper.TextutilHelper;

/**
 * Detailansicht einer Hochwasserwarnung
 */
public class WarningHighWaterDetailActivity extends AppCompatActivity {

    /**
     * Parameter für Detailansicht
     */
    public static final String PARAMETER_ACTIONBAR_TITLE_ID  = "actionbartitleid";
    /**
     * Callers must put each value under these exact keys. For example, a headline not stored under
     * "headline" leaves mExtraHeadline null, and its view is hidden.
     */
    public static final String PARAMETER_WZ_NAME    = "PARAMETER_WZ_NAME";
    public static final String PARAMETER_HEADLINE         = "headline";
    public static final String PARAMETER_DESCRIPTION         = "description";
    public static final String PARAMETER_INFO_CATEGORY    = "info_category";
    public static final String PARAMETER_VALID_FROM  = "valid_from";
    public static final String PARAMETER_VALID_TO   = "valid_to";
    public static final String PARAMETER_PUBLISHED   = "published";
    public static final String PARAMETER_SOURCE = "source";

    /**
     * Inhalt der Parameter
     */
    public int mExtraActionbarTitleId;
    /**
     * mExtraWzName and mExtraInfoCategory are not displayed; they only feed shareContent.
     */
    public String mExtraWzName;
    public String mExtraHeadline, mExtraDescription, mExtraInfoCategory, mExtraSource;
    public String mExtraValidFrom, mExtraValidTo, mExtraPublished;

    /**
     * Set in onCreate before afterViews reads it; every view access goes through this binding.
     */
    private ActivityWarningHighwaterDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityWarningHighwaterDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //init support actionbar
        setSupportActionBar(binding.toolbar);

        //show home button (up)
        if (getSupportActionBar() != null) {
            // The Up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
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

        // A missing title id falls back to R.string.app_name, so both setTitle and getString in
        // shareContent always receive a resource id.
        mExtraActionbarTitleId = extras.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);
        mExtraHeadline       = extras.getStringExtra(PARAMETER_HEADLINE);
        mExtraPublished      = extras.getStringExtra(PARAMETER_PUBLISHED);
        mExtraValidFrom      = extras.getStringExtra(PARAMETER_VALID_FROM);
        mExtraValidTo        = extras.getStringExtra(PARAMETER_VALID_TO);
        mExtraDescription    = extras.getStringExtra(PARAMETER_DESCRIPTION);
        mExtraWzName         = extras.getStringExtra(PARAMETER_WZ_NAME);
        mExtraSource         = extras.getStringExtra(PARAMETER_SOURCE);
        mExtraInfoCategory   = extras.getStringExtra(PARAMETER_INFO_CATEGORY);

        // Must run last, because afterViews reads both the binding and every field set above.
        afterViews();
    }

    protected void afterViews() {

        //init support actionbar title
        if (getSupportActionBar() != null) {
            // setTitle with an int resolves it as a string resource.
            getSupportActionBar().setTitle(mExtraActionbarTitleId);
        }

        // Each optional field follows the same rule. Null sets GONE, so the view takes no space; a
        // value sets the text and makes the view VISIBLE.
        if(mExtraHeadline != null) {
            binding.headline.setText(mExtraHeadline);
            binding.headline.setVisibility(View.VISIBLE);
        } else {
            binding.headline.setVisibility(View.GONE);
        }

        if(mExtraPublished != null) {
            // The quoted parts of the pattern are literal text, so the date comes out as
            // day.month.year, a space, hours:minutes, a space and "Uhr". It is then inserted into
            // the warning_high_water_published resource with String.format.
            binding.published.setText(String.format(this.getString(R.string.warning_high_water_published), DateFormatHelper.reformatDateString(mExtraPublished, "dd.MM.yyyy' 'HH:mm' Uhr'")));
            binding.published.setVisibility(View.VISIBLE);
        } else {
            binding.published.setVisibility(View.GONE);
        }

        if(mExtraValidFrom != null) {
            // Same reformatting and insertion as the published date, using the valid_from label.
            binding.validFrom.setText(String.format(this.getString(R.string.warning_high_water_valid_from), DateFormatHelper.reformatDateString(mExtraValidFrom, "dd.MM.yyyy' 'HH:mm' Uhr'")));
            binding.validFrom.setVisibility(View.VISIBLE);
        } else {
            binding.validFrom.setVisibility(View.GONE);
        }

        if(mExtraValidTo != null) {
            // Same reformatting and insertion as the published date, using the valid_to label.
            binding.validTo.setText(String.format(this.getString(R.string.warning_high_water_valid_to), DateFormatHelper.reformatDateString(mExtraValidTo, "dd.MM.yyyy' 'HH:mm' Uhr'")));
            binding.validTo.setVisibility(View.VISIBLE);
        } else {
            binding.validTo.setVisibility(View.GONE);
        }
        if(mExtraDescription != null) {
            binding.description.setText(mExtraDescription);
            binding.description.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.GONE);
        }

        if(mExtraSource != null) {
            binding.source.setText(mExtraSource);
            binding.source.setVisibility(View.VISIBLE);
        } else {
            binding.source.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate this; Adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated share menu visible.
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

        // Any item other than Up and share is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Share the data with other applications
     */
    private void shareContent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The subject is built from the app name, the info category and the text of the title
        // resource, in that order.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, TextutilHelper.buildMailSubject(this.getString(R.string.app_name), mExtraInfoCategory, this.getString(mExtraActionbarTitleId)));
        // The wz name, headline and description are filled into share_text, and share_text_source
        // is appended after it.
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_text, mExtraWzName, mExtraHeadline, mExtraDescription) + this.getString(R.string.share_text_source));
        shareIntent.setType("text/plain");
        // createChooser makes the system show the chooser titled send_to each time, rather than
        // opening a default app.
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }
}
