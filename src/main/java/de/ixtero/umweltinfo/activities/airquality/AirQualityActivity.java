/*
 * Shows the detail page for one air quality measurement passed in the launching Intent. onCreate
 * sets up the layout, toolbar and orientation, reads the three extras into the public fields and
 * then calls afterViews, which reads those fields. afterViews picks at most one pollutant branch
 * by the runtime class of the data. That branch appends, in order, a parameter row, the station
 * row, and the pollutant's legend to airQualityList, sets the value and loads the chart. The
 * helpers showValue, showChart and showText show or hide their views, so missing values leave no
 * empty space.
 */
package de.ixtero.umweltinfo.activities.airquality;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityAirQualityBinding;
import de.ixtero.umweltinfo.databinding.ItemAirQualityBinding;
import de.ixtero.umweltinfo.databinding.ItemAirQualityFinedustLegendBinding;
import de.ixtero.umweltinfo.databinding.ItemAirQualityOzonLegendBinding;
import de.ixtero.umweltinfo.databinding.ItemAirQualityParameterBinding;
import de.ixtero.umweltinfo.databinding.ItemAirQualitySulfurdioxidLegendBinding;
import de.ixtero.umweltinfo.helper.AirQualityData;
import de.ixtero.umweltinfo.helper.AirQualityDataFineDust;
import de.ixtero.umweltinfo.helper.AirQualityDataOzon;
import de.ixtero.umweltinfo.helper.AirQualityDataSulfurDioxid;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.helper.PicassoHelper;

/**
 * Detailseite zur Luftqualität an einer Lüb-Station: Verlaufsgrafik, Messgröße mit
 * Mittelungszeitraum, Messwert in der Farbe seiner Bewertung und die passende Legende.
 */
public class AirQualityActivity extends AppCompatActivity {

    /**
     * Parameter für Detailansicht
     */
    public static final String PARAMETER_ACTIONBAR_TITLE = "actionbartitle";
    public static final String PARAMETER_DATA = "data";
    public static final String PARAMETER_LANDKREIS = "landkreis";

    /**
     * Inhalt der Parameter. The data hold one pollutant (AirQualityDataOzon, -FineDust or
     * -SulfurDioxid); the Regierungsbezirk is optional.
     */
    public String mExtraActionbarTitle;
    /**
     * Its subclass chooses the branch in afterViews. An instance of none of the three subclasses
     * still gets headline and date, but no station row, value or legend.
     */
    public AirQualityData mExtraData;
    /**
     * Appended to the station name after ", " only when the extra is present.
     */
    public String mExtraLandkreis;

    private ActivityAirQualityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAirQualityBinding.inflate(getLayoutInflater());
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
        mExtraActionbarTitle = extras.getStringExtra(PARAMETER_ACTIONBAR_TITLE);
        // Null when the extra is missing. Another Serializable type makes this cast throw
        // ClassCastException.
        mExtraData = (AirQualityData) extras.getSerializableExtra(PARAMETER_DATA);
        mExtraLandkreis = extras.getStringExtra(PARAMETER_LANDKREIS);

        // Must run after the fields above are set, because afterViews only reads them.
        afterViews();
    }

    protected void afterViews() {
        //init support actionbar title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mExtraActionbarTitle);
        }

        // Without data only the title is set, and the texts, chart and list keep their layout
        // state.
        if (mExtraData == null) {
            return;
        }

        showText(binding.text1, mExtraData.getHeadline());
        // The quoted parts of the pattern are literal text, so the result reads day.month.year,
        // then ", ", the time and "Uhr". A missing date hides text2 through showText.
        showText(binding.text2, mExtraData.getDate() != null
                ? DateFormatHelper.reformatDateString(mExtraData.getDate(), "dd.MM.yyyy', 'HH:mm 'Uhr'")
                : null);

        // Station, with its Regierungsbezirk if known
        ItemAirQualityBinding item = ItemAirQualityBinding.inflate(getLayoutInflater(), binding.airQualityList, false);
        String place = mExtraData.getPlace();
        if (mExtraLandkreis != null) {
            place = place + ", " + mExtraLandkreis;
        }
        item.place.setText(place);
        // All six value views are hidden first; showValue makes only the label and value of the
        // shown pollutant visible again in this shared row.
        item.ozone.setVisibility(View.GONE);
        item.ozoneValue.setVisibility(View.GONE);
        item.fineDust.setVisibility(View.GONE);
        item.fineDustValue.setVisibility(View.GONE);
        item.sulfurDioxid.setVisibility(View.GONE);
        item.sulfurDioxidValue.setVisibility(View.GONE);

        // Ozone and sulfur dioxide are hourly means, fine dust is a daily mean, as on the dashboard.
        if (mExtraData instanceof AirQualityDataOzon) {
            // The addView order decides the vertical order: parameter row, then station row, then
            // legend. The chart goes to a separate image view.
            addParameter(R.string.ozon, R.string.dashboard_airquality_stundenmittel);
            binding.airQualityList.addView(item.getRoot());
            // The station row is already attached, so the value set here appears in the list.
            showValue(item.ozone, item.ozoneValue, R.string.ozon, mExtraData.getOzone(),
                    R.string.airquality_einheit_ozon, mExtraData.getOzoneColor());
            showChart(mExtraData.getOzoneChartUrl());
            binding.airQualityList.addView(ItemAirQualityOzonLegendBinding.inflate(getLayoutInflater(),
                    binding.airQualityList, false).getRoot());
        } else if (mExtraData instanceof AirQualityDataFineDust) {
            addParameter(R.string.fine_dust, R.string.dashboard_airquality_tagesmittel);
            binding.airQualityList.addView(item.getRoot());
            showValue(item.fineDust, item.fineDustValue, R.string.fine_dust, mExtraData.getFineDust(),
                    R.string.airquality_einheit_finedust, mExtraData.getFineDustColor());
            showChart(mExtraData.getFineDustChartUrl());
            binding.airQualityList.addView(ItemAirQualityFinedustLegendBinding.inflate(getLayoutInflater(),
                    binding.airQualityList, false).getRoot());
        } else if (mExtraData instanceof AirQualityDataSulfurDioxid) {
            addParameter(R.string.sulfur_dioxid, R.string.dashboard_airquality_stundenmittel);
            binding.airQualityList.addView(item.getRoot());
            showValue(item.sulfurDioxid, item.sulfurDioxidValue, R.string.sulfur_dioxid, mExtraData.getSulfurDioxid(),
                    R.string.airquality_einheit_sulfurdioxid, mExtraData.getSulfurDioxidColor());
            showChart(mExtraData.getSulfurDioxidChartUrl());
            binding.airQualityList.addView(ItemAirQualitySulfurdioxidLegendBinding.inflate(getLayoutInflater(),
                    binding.airQualityList, false).getRoot());
        }
    }

    /**
     * Zeile mit Messgröße und Mittelungszeitraum
     */
    private void addParameter(int nameId, int averageId) {
        ItemAirQualityParameterBinding parameter =
                ItemAirQualityParameterBinding.inflate(getLayoutInflater(), binding.airQualityList, false);
        parameter.parameterName.setText(nameId);
        parameter.averageName.setText(averageId);
        binding.airQualityList.addView(parameter.getRoot());
    }

    /**
     * -1 marks a missing measurement and shows as "-". The colour is given as hex digits without
     * "#"; without one the value has a white background.
     */
    private void showValue(TextView label, TextView valueView, int nameId, int value, int unitId, String color) {
        label.setText(nameId);
        label.setVisibility(View.VISIBLE);
        // For example, 42 becomes "42 " plus the unit string, and -1 becomes "-" with no unit.
        valueView.setText(value != -1 ? value + " " + getString(unitId) : "-");
        // White is used when the colour is null or empty.
        String valueColor = "ffffff";
        if (color != null && !color.isEmpty()) {
            valueColor = color;
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so the colour
        // must be six or eight hex digits. For example "ff0000" becomes "#ff0000".
        valueView.setBackgroundColor(Color.parseColor("#" + valueColor));
        valueView.setVisibility(View.VISIBLE);
    }

    /**
     * Verlaufsgrafik laden; ohne URL wird keine angezeigt.
     */
    private void showChart(String url) {
        // An empty URL is treated like null, and the image view is removed from the layout.
        if (url == null || url.isEmpty()) {
            binding.imageview.setVisibility(View.GONE);
            return;
        }
        // The placeholder shows while loading and the fail icon if loading fails. noFade sets the
        // image without the fade-in.
        PicassoHelper.getInstance(this).load(url)
                .placeholder(R.drawable.ic_panorama_gray_48dp).error(R.drawable.ic_panorama_gray_fail_48dp)
                .noFade()
                .into(binding.imageview);
    }

    /**
     * Only null hides the view; an empty string keeps it visible but blank.
     */
    private void showText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Zurück zum Dashboard, das diese Seite geöffnet hat.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
