/*
 * Shows an ozone warning that arrives entirely as Intent extras and lets the user share it as
 * plain text. onCreate inflates the binding, sets the toolbar and orientation, and reads the
 * extras, including a list of station names, into public fields. It then calls afterViews.
 * afterViews renders the head and both text blocks as HTML, builds an HTML list from the stations,
 * and hides each view whose extra is missing. The share action reuses the same fields.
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

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityWarningOzoneDetailBinding;
import de.ixtero.umweltinfo.helper.TextViewTagHandler;
import de.ixtero.umweltinfo.helper.TextutilHelper;

import java.util.ArrayList;

/**
 * Detailseite zur Ozonwarnung
 */
public class WarningOzoneDetailActivity extends AppCompatActivity {

    /**
     * Parameter für Detailansicht
     */
    public static final String PARAMETER_ACTIONBAR_TITLE_ID = "actionbartitleid";
    /**
     * Callers must use these exact keys; note that the stations list is read from "stationen".
     */
    public static final String PARAMETER_WZ_NAME = "PARAMETER_WZ_NAME";
    public static final String PARAMETER_DATE = "date";
    public static final String PARAMETER_HEAD = "head";
    public static final String PARAMETER_TEXT1 = "text1";
    public static final String PARAMETER_TEXT2 = "text2";
    public static final String PARAMETER_STATIONS = "stationen";
    public static final String PARAMETER_INFO_CATEGORY = "info_category";

    /**
     * Inhalt der Parameter
     */
    public int mExtraActionbarTitleId;
    public String mExtraWzName;
    public String mExtraHead, mExtraDate, mExtraText1, mExtraText2, mExtraInfoCategory;
    /**
     * Read with getStringArrayListExtra, so it is null when the caller put no list under
     * PARAMETER_STATIONS.
     */
    public ArrayList<String> mExtraStations;

    private ActivityWarningOzoneDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityWarningOzoneDetailBinding.inflate(getLayoutInflater());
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

        // A missing title id falls back to R.string.app_name, so setTitle and getString in
        // shareContent always get a resource id.
        mExtraActionbarTitleId = extras.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);
        mExtraHead = extras.getStringExtra(PARAMETER_HEAD);
        mExtraStations = extras.getStringArrayListExtra(PARAMETER_STATIONS);
        mExtraDate = extras.getStringExtra(PARAMETER_DATE);
        mExtraText1 = extras.getStringExtra(PARAMETER_TEXT1);
        mExtraText2 = extras.getStringExtra(PARAMETER_TEXT2);
        mExtraWzName = extras.getStringExtra(PARAMETER_WZ_NAME);
        mExtraInfoCategory = extras.getStringExtra(PARAMETER_INFO_CATEGORY);

        // Runs after the binding and all fields are set, since afterViews needs both.
        afterViews();
    }

    protected void afterViews() {

        //init support actionbar title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mExtraActionbarTitleId);
        }

        if(mExtraDate != null) {
            // The ozw_date_text label and the raw date are joined directly, with no separator
            // added and no reformatting of the date.
            binding.date.setText(getString(R.string.ozw_date_text) + mExtraDate);
            binding.date.setVisibility(View.VISIBLE);
        } else {
            binding.date.setVisibility(View.GONE);
        }

        if(mExtraHead != null) {
            // head, text1 and text2 are interpreted as HTML, so tags in them format the text
            // instead of appearing literally.
            binding.head.setText(Html.fromHtml(mExtraHead));
            binding.head.setVisibility(View.VISIBLE);
        } else {
            binding.head.setVisibility(View.GONE);
        }

        // An empty list still passes this check. It produces "<ul></ul>", and the view is shown
        // with no items.
        if(mExtraStations != null) {
            // Stationen als HTML-Liste darstellen
            String stationen = "<ul>";
            for (String station : mExtraStations) {
                // For stations A and B the string becomes "<ul><li>A</li><li>B</li></ul>". Names
                // are inserted unescaped, so markup inside a name is parsed too.
                stationen += "<li>" + station + "</li>";
            }
            stationen += "</ul>";
            // TextViewTagHandler is passed as the TagHandler, which Html.fromHtml calls for tags
            // it does not handle itself.
            binding.stations.setText(Html.fromHtml(stationen, null, new TextViewTagHandler()));
            binding.stations.setVisibility(View.VISIBLE);
        } else {
            binding.stations.setVisibility(View.GONE);
        }

        if(mExtraText1 != null) {
            binding.text1.setText(Html.fromHtml(mExtraText1));
            binding.text1.setVisibility(View.VISIBLE);
        } else {
            binding.text1.setVisibility(View.GONE);
        }

        if(mExtraText2 != null) {
            binding.text2.setText(Html.fromHtml(mExtraText2));
            binding.text2.setVisibility(View.VISIBLE);
        } else {
            binding.text2.setVisibility(View.GONE);
        }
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
        } else if (id == R.id.share) {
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
        // The subject is built from the app name, the info category and the title resource text,
        // in that order.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,  TextutilHelper.buildMailSubject(this.getString(R.string.app_name), mExtraInfoCategory, this.getString(mExtraActionbarTitleId)));
        // text1 and text2 are joined with no separator, both as the raw strings from the extras;
        // an absent one adds nothing.
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_text, mExtraWzName, mExtraHead, ((mExtraText1 != null ? mExtraText1 : "") + (mExtraText2 != null ? mExtraText2 : ""))) + this.getString(R.string.share_text_source));
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }
}
