package de.ixtero.umweltinfo.activities;

import static de.ixtero.umweltinfo.activities.DashboardRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.airquality.AirQualityActivity;
import de.ixtero.umweltinfo.dialogs.ZoomImageDialog;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.widgets.dashboard.InfosWidget;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivitiesTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test taps rows built from freshly fetched results.
        DashboardRows.load();
    }

    @Test
    public void ozoneMapShowsTodaysAndTomorrowsMapWithItsLegendButton() {
        // The intent comes from the Garmisch row whose typegroup starts with "ozon"; the test
        // names the activity class the intent is built into.
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "ozon")).setup().get();

        assertEquals(activity.getString(R.string.ozon_map), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.legendbtn), text(activity, R.id.showlegendbtn));
        ImageView map = activity.findViewById(R.id.imageview);
        DashboardRows.waitForImage(map);
        SeekBar days = activity.findViewById(R.id.timeSeekBar);
        // A maximum of 1 gives two positions, 0 for today's map and 1 for tomorrow's.
        assertEquals(1, days.getMax());
        // Clearing the image first makes the next wait pass only once tomorrow's map has been
        // loaded; otherwise today's PicassoDrawable would already satisfy it.
        map.setImageDrawable(null);
        days.setProgress(1);
        DashboardRows.waitForImage(map);
    }

    @Test
    public void lowWaterMapOpensItsMoreDetailsPage() {
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "lowwater")).setup().get();
        assertEquals(activity.getString(R.string.lowwatermap), activity.getSupportActionBar().getTitle());
        DashboardRows.waitForImage(activity.findViewById(R.id.imageview));

        // On the low-water map this button leads to an HTML page with more details rather than to
        // a legend.
        activity.findViewById(R.id.showlegendbtn).performClick();

        // The started intent is built into an HtmlActivity, whose WebView must have loaded the
        // low-water page from the app's assets.
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(page.getString(R.string.more_details), page.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/html/lowWaterInfos.html",
                shadowOf((WebView) page.findViewById(R.id.html_text)).getLastLoadedUrl());
    }

    @Test
    public void forestFireInSeasonShowsItsMap() {
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "wbi")).setup().get();

        assertEquals(activity.getString(R.string.wbi), activity.getSupportActionBar().getTitle());
        // The forest-fire screen shows a single map, so the day seek bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.timeSeekBar).getVisibility());
        DashboardRows.waitForImage(activity.findViewById(R.id.imageview));
    }

    @Test
    public void forestFireOutOfSeasonShowsItsSeasonTextAndNoShare() {
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class,
                DashboardRows.tap(DashboardRows.NUERNBERG, "wbi")).setup().get();

        assertEquals(activity.getString(R.string.info_no_season_forestfire), text(activity, R.id.noseasontext));
        assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());
        // The options menu exists because setup() ran the activity through creating it; out of
        // season there is no map, so sharing is hidden.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.share).isVisible());
    }

    @Test
    public void weatherAndFloodMapsShowMapAndLegend() {
        // Both rows belong to Garmisch; "weather" and "hochwasser" are separate infos asked for
        // that place.
        InfoDetailMapActivity weather = Robolectric.buildActivity(InfoDetailMapActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "weather")).setup().get();
        InfoDetailMapActivity flood = Robolectric.buildActivity(InfoDetailMapActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "hochwasser")).setup().get();

        assertEquals(weather.getString(R.string.weather_message), weather.getSupportActionBar().getTitle());
        assertEquals(flood.getString(R.string.hww), flood.getSupportActionBar().getTitle());
        // Each screen loads two images, the map and its legend, and both must arrive.
        for (InfoDetailMapActivity activity : new InfoDetailMapActivity[]{weather, flood}) {
            DashboardRows.waitForImage(activity.findViewById(R.id.mapview));
            DashboardRows.waitForImage(activity.findViewById(R.id.legendview));
        }
        // Only the weather map's legend takes the full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, weather.findViewById(R.id.legendview).getLayoutParams().width);
        // Any width other than MATCH_PARENT passes here, as the flood legend is only required not
        // to fill the width.
        assertTrue(ViewGroup.LayoutParams.MATCH_PARENT != flood.findViewById(R.id.legendview).getLayoutParams().width);
    }

    @Test
    public void tappingAMapZoomsIt() {
        InfoDetailMapActivity activity = Robolectric.buildActivity(InfoDetailMapActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "weather")).setup().get();

        // A tap on the map shows a ZoomImageDialog under the tag "legend"; idling the looper lets
        // that fragment transaction run before the lookup.
        activity.findViewById(R.id.mapview).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment zoom = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("legend");
        assertTrue(zoom instanceof ZoomImageDialog);
        DashboardRows.waitForImage(zoom.requireView().findViewById(R.id.imageview));
        // Full screen, without title, on the transparent background the map asks for.
        Window window = zoom.requireDialog().getWindow();
        // FLAG_FULLSCREEN is one bit of the window flags, so a non-zero result of the mask means
        // it is set.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        Drawable background = window.getDecorView().getBackground();
        assertTrue(background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == Color.TRANSPARENT);
    }

    @Test
    public void sharingAMapSendsMapAndLegendAsContentUris() {
        InfoDetailMapActivity activity = Robolectric.buildActivity(InfoDetailMapActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "weather")).setup().get();

        shadowOf(activity).clickMenuItem(R.id.share);
        // Map and legend are loaded again for sharing, then the chooser starts.
        Intent[] chooser = new Intent[1];
        // Each pass moves the clock on by 200 ms so Picasso's dispatcher hands its batched results
        // over; the one-element array lets the lambda keep the started intent, since locals used
        // in it must be effectively final.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });

        // The started activity is the chooser, which carries the actual send intent in its
        // EXTRA_INTENT extra.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two URIs: one for the map and one for its legend.
        assertEquals(2, images.size());
        for (Uri image : images) {
            // Each image is served under the app's file provider authority, and the content
            // resolver reports it as PNG.
            assertEquals("de.ixtero.umweltinfo.fileprovider", image.getAuthority());
            assertEquals("image/png", activity.getContentResolver().getType(image));
        }
    }

    @Test
    public void pollenMapsFollowTheSeekBar() {
        InfoPollDetailActivity activity = Robolectric.buildActivity(InfoPollDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "po")).setup().get();

        assertEquals(activity.getString(R.string.po), activity.getSupportActionBar().getTitle());
        SeekBar days = activity.findViewById(R.id.timeSeekBar);
        // A maximum of 2 gives three positions; moving to the last one must still bring in a
        // loaded map.
        assertEquals(2, days.getMax());
        days.setProgress(2);
        DashboardRows.waitForImage(activity.findViewById(R.id.imageview));
    }

    @Test
    public void avalancheReportShowsWindrosesAndOpensItsSource() {
        // The prefix "lw" matches Garmisch's "lwwfk" row; no other typegroup asked for Garmisch
        // starts with it.
        InfoLawineDetailActivity activity = Robolectric.buildActivity(InfoLawineDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "lw")).setup().get();

        assertEquals(activity.getString(R.string.lawine_report_label) + " Werdenfelser Alpen", text(activity, R.id.title));
        View above = activity.findViewById(R.id.windrose_above);
        assertEquals(View.VISIBLE, above.findViewById(R.id.windrose_no).getVisibility());
        assertEquals(View.INVISIBLE, above.findViewById(R.id.windrose_sw).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.windrose_below).findViewById(R.id.windrose_sw).getVisibility());

        // The link starts an ACTION_VIEW intent whose data is the report's source address.
        activity.findViewById(R.id.link).performClick();

        Intent source = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        assertEquals("https://www.lawinenwarndienst-bayern.de/", source.getDataString());
    }

    @Test
    public void avalancheReportWithoutSourceShowsAnEmptySource() {
        Intent intent = DashboardRows.tap(DashboardRows.GARMISCH, "lw");
        // Without the "source" extra the screen must still open and show an empty source text
        // instead of failing.
        intent.removeExtra("source");
        InfoLawineDetailActivity activity = Robolectric.buildActivity(InfoLawineDetailActivity.class, intent).setup().get();

        assertEquals("", text(activity, R.id.source));
    }

    @Test
    public void waterLevelShowsChartAndOpensTheLevels() {
        InfoHighWaterDetailActivity activity = Robolectric.buildActivity(InfoHighWaterDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "hnd")).setup().get();

        assertEquals(activity.getString(R.string.hnd_title), activity.getSupportActionBar().getTitle());
        assertEquals("Wasserstand: 87 cm", text(activity, R.id.info_highwater_waterlevel));
        assertEquals("Meldestufe 1: ab 190", text(activity, R.id.info_highwater_1_title));
        DashboardRows.waitForImage(activity.findViewById(R.id.imageview));

        // The button opens the levels screen, whose text lists the reporting levels starting with
        // level 1.
        activity.findViewById(R.id.showlegendbtn).performClick();

        InfoHighWaterDetailLevelsActivity levels = Robolectric.buildActivity(InfoHighWaterDetailLevelsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(text(levels, R.id.warnlevels).startsWith("Meldestufe 1:"));
        DashboardRows.waitForImage(levels.findViewById(R.id.imageview));
    }

    @Test
    public void waterLevelWithoutDataShowsItsRowAndOpensItsScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The row has only a typegroup and an area, with no measured values, which is the case
        // this test covers.
        Location row = new Gson().fromJson("{infos: [{typegroup: 'hnd16402001', area: 'Garmisch'}]}", Location.class);
        InfosWidget widget = new InfosWidget(host, 0, host.getString(R.string.hnd), Collections.singletonList(row));
        host.setContentView(widget);
        RecyclerView list = widget.findViewById(android.R.id.list);
        // Waits until the RecyclerView has laid out the single row, so getChildAt(0) returns its
        // view.
        Host.waitFor(() -> list.getChildCount() == 1);

        // Position 0 is the hand-made row; the widget must start the water-level screen even
        // without data.
        widget.onItemClick(null, list.getChildAt(0), 0, 0);

        InfoHighWaterDetailActivity activity = Robolectric.buildActivity(InfoHighWaterDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.hnd_title), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void airQualityShowsTheStationsValueAndChart() {
        // The prefix "lueb" matches Garmisch's air-quality station row "luebDEBY020".
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "lueb")).setup().get();

        assertEquals(activity.getString(R.string.ozon), activity.getSupportActionBar().getTitle());
        assertEquals("Garmisch-Partenkirchen/Kreuzeckbahnstraße, Oberbayern", text(activity, R.id.place));
        assertEquals("52 " + activity.getString(R.string.airquality_einheit_ozon), text(activity, R.id.ozone_value));
        DashboardRows.waitForImage(activity.findViewById(R.id.imageview));
    }
}
