/*
 * Shows the details of one high-water reading handed over through Intent extras: onCreate sets up
 * the toolbar and orientation, copies each extra into a field, then calls afterViews, which fills
 * the text views and loads the image. Numeric extras are read only when present, so a null field
 * means the caller sent nothing and the view shows a dash instead of a zero. Tapping the image
 * opens it enlarged in a ZoomImageDialog, and the legend button starts
 * InfoHighWaterDetailLevelsActivity.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityInfoHighwaterDetailBinding;
import de.ixtero.umweltinfo.dialogs.ZoomImageDialog;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.helper.DecimalFormatHelper;

import java.text.NumberFormat;
import java.util.Locale;

public class InfoHighWaterDetailActivity extends AppCompatActivity {

    // Intent extras
    public static final String PARAMETER_INFO_CATEGORY = "info_category";
    /**
     * Keys the caller must use when putting extras into the starting Intent; each one is read back
     * once in onCreate.
     */
    public static final String PARAMETER_LAST_DATE = "last_date";
    public static final String PARAMETER_WATERLEVEL = "waterlevel";
    public static final String PARAMETER_WATERLEVEL_DIMENSION = "waterlevel_dimension";
    public static final String PARAMETER_DRAIN = "drain";
    public static final String PARAMETER_CLASS1 = "class1";
    public static final String PARAMETER_CLASS2 = "class2";
    public static final String PARAMETER_CLASS3 = "class3";
    public static final String PARAMETER_CLASS4 = "class4";
    public static final String PARAMETER_ACTIONBAR_TITLE_ID ="actionbartitleid";
    public static final String PARAMETER_HEADLINE = "headline";
    public static final String PARAMETER_IMAGE_URL = "imageurl";
    public static final String PARAMETER_HTML_URL2 = "htmlurl2";

    // recover Intent extras
    protected String mExtraHeadline;
    protected String mExtraImageUrl;
    protected String mExtraHtmlUrl2;
    /**
     * Falls back to the app name resource when the caller gives no title id.
     */
    protected int mExtraActionbarTitleId;
    protected String mExtraLastDate;
    /**
     * Boxed types let null mark an absent extra; a primitive would hold 0, and the 0 fallback of
     * the getter would then be shown as a real value.
     */
    protected Double mExtraWaterlevel;
    protected String mExtraWaterlevelDimension;
    protected Double mExtraDrain;
    protected Integer mExtraClass1;
    protected Integer mExtraClass2;
    protected Integer mExtraClass3;
    protected Integer mExtraClass4;
    public String mExtraInfoCategory;

    private ActivityInfoHighwaterDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setSupportActionBar and before afterViews, since both read
        // views from it.
        binding = ActivityInfoHighwaterDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // adapt activity to portrait or landscape
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // recover passed extras
        Intent intent = getIntent();
        mExtraLastDate = intent.getStringExtra(PARAMETER_LAST_DATE);
        // Without the hasExtra guard the default 0 would be stored, and a missing level would be
        // shown as a level of 0.
        if (intent.hasExtra(PARAMETER_WATERLEVEL)) {
            mExtraWaterlevel = intent.getDoubleExtra(PARAMETER_WATERLEVEL, 0);
        }

        mExtraWaterlevelDimension = intent.getStringExtra(PARAMETER_WATERLEVEL_DIMENSION);

        if (intent.hasExtra(PARAMETER_DRAIN)) {
            mExtraDrain = intent.getDoubleExtra(PARAMETER_DRAIN, 0);
        }
        if (intent.hasExtra(PARAMETER_CLASS1)) {
            mExtraClass1 = intent.getIntExtra(PARAMETER_CLASS1, 0);
        }
        if (intent.hasExtra(PARAMETER_CLASS2)) {
            mExtraClass2 = intent.getIntExtra(PARAMETER_CLASS2, 0);
        }
        if (intent.hasExtra(PARAMETER_CLASS3)) {
            mExtraClass3 = intent.getIntExtra(PARAMETER_CLASS3, 0);
        }
        if (intent.hasExtra(PARAMETER_CLASS4)) {
            mExtraClass4 = intent.getIntExtra(PARAMETER_CLASS4, 0);
        }

        mExtraActionbarTitleId = intent.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);
        mExtraHeadline = intent.getStringExtra(PARAMETER_HEADLINE);
        mExtraImageUrl = intent.getStringExtra(PARAMETER_IMAGE_URL);
        mExtraHtmlUrl2 = intent.getStringExtra(PARAMETER_HTML_URL2);
        mExtraInfoCategory = intent.getStringExtra(PARAMETER_INFO_CATEGORY);

        // Must run after every field above is set, because it reads all of them.
        afterViews();

    }

    // region Options Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home; navigateUpFromSameTask
        // goes to the declared parent activity instead of just popping the back stack.
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // endregion

    protected void afterViews() {

        // set title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setTitle(mExtraActionbarTitleId);
        }

        // headline
        if (mExtraHeadline != null) {
            binding.headline.setText(mExtraHeadline);
        }

        // image url
        if (mExtraImageUrl != null) {

            // Picasso rejects an empty path with an exception, so an empty URL is swapped for a
            // scheme-only one, which fails to load and ends in the error drawable instead.
            if (mExtraImageUrl.equals("")) {
                mExtraImageUrl = "http://";
            }
            Picasso.get().load(mExtraImageUrl)
                    .placeholder(R.drawable.ic_panorama_gray_48dp)
                    .error(R.drawable.ic_panorama_gray_fail_48dp)
                    .into(binding.imageview);
        }

        if (mExtraLastDate != null) {
            // The stored date is reformatted into the given pattern and put into the resource
            // template; Html.fromHtml then renders any markup that template contains.
            binding.infoHighwaterLastDate.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_last_date), DateFormatHelper.reformatDateString(mExtraLastDate, "dd.MM.yyyy', 'HH:mm 'Uhr'"))));
        } else {
            binding.infoHighwaterLastDate.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_last_date), " -")));
        }

        if (mExtraWaterlevel != null) {
            // This template takes two arguments, the formatted level and its unit; the fallback
            // passes a dash and an empty unit so the argument count still matches.
            binding.infoHighwaterWaterlevel.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_waterlevel), DecimalFormatHelper.buildDecimalString(mExtraWaterlevel), mExtraWaterlevelDimension)));
        } else {
            binding.infoHighwaterWaterlevel.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_waterlevel), " -", "")));
        }

        if (mExtraDrain != null) {
            // Drain is formatted by German locale rules whatever the device locale, so 1234.5 is
            // shown as 1.234,5.
            NumberFormat nf = NumberFormat.getInstance(new Locale("de", "DE")); // deu
            binding.infoHighwaterDrain.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_drain), nf.format(mExtraDrain))));
        } else {
            binding.infoHighwaterDrain.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_drain), " -")));
        }

        // Class 1 fills two rows: the row below it shows "< value" and its own row the plain
        // value, so with class1 = 150 the rows read "< 150" and "150".
        if (mExtraClass1 != null) {
            binding.infoHighwater0Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_0_title), "< " + mExtraClass1)));
            binding.infoHighwater1Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_1_title), "" + mExtraClass1)));
        } else {
            binding.infoHighwater0Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_0_title), "-")));
            binding.infoHighwater1Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_1_title), "-")));
        }
        // Classes 2 to 4 each fill only their own row, with a dash when the extra was absent.
        if (mExtraClass2 != null) {
            binding.infoHighwater2Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_2_title), "" + mExtraClass2)));
        } else {
            binding.infoHighwater2Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_2_title), "-")));
        }
        if (mExtraClass3 != null) {
            binding.infoHighwater3Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_3_title), "" + mExtraClass3)));
        } else {
            binding.infoHighwater3Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_3_title), "-")));
        }
        if (mExtraClass4 != null) {
            binding.infoHighwater4Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_4_title), "" + mExtraClass4)));
        } else {
            binding.infoHighwater4Title.setText(Html.fromHtml(String.format(getString(R.string.info_highwater_4_title), "-")));
        }

        // Both handlers read fields at tap time, so they see mExtraImageUrl after the empty-string
        // substitution above.
        binding.imageview.setOnClickListener(this::onImageClicked);
        binding.showlegendbtn.setOnClickListener(this::onLegendBtnClicked);

        return;
    }

    /**
     * onImageClicked - enlarge image
     *
     */
    protected void onImageClicked(View view) {
        // The dialog gets its URL and a transparent background through its arguments bundle rather
        // than a constructor.
        ZoomImageDialog dialogFragment = new ZoomImageDialog();

        // pass URL to dialog
        Bundle bundle = new Bundle();
        bundle.putString("url", mExtraImageUrl);
        bundle.putInt("backgroundcolorid", android.R.color.transparent);
        dialogFragment.setArguments(bundle);

        // show dialog
        dialogFragment.show(getSupportFragmentManager(), "legend");

    }

    /**
     * No extras are passed because the levels screen always loads its own fixed image and text.
     */
    protected void onLegendBtnClicked(View view) {

        // show Activity
        Intent intent = new Intent(this, InfoHighWaterDetailLevelsActivity.class);
        startActivity(intent);

    }
}
