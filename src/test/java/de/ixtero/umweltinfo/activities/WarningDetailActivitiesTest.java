/*
 * Robolectric tests for the severe weather, flood and ozone warning detail activities. Each
 * activity is built from an intent that DashboardRows.tap gives for a place and a type group. The
 * tests check the title and texts, and the text handed to sharing. sharedText taps the share item
 * and unwraps the chooser to read the ACTION_SEND text. One test goes through
 * DashboardPageFragment.openDeepLink with notification ids instead, and builds the class each link
 * names from the intent that the page's activity started.
 */
package de.ixtero.umweltinfo.activities;

import static de.ixtero.umweltinfo.activities.DashboardRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.fragments.DashboardPageFragment;

@RunWith(RobolectricTestRunner.class)
public class WarningDetailActivitiesTest {

    @Before
    public void setUp() throws Exception {
        DashboardRows.load();
    }

    @Test
    public void severeWeatherWarningShowsItsTextsAndSharesThem() {
        WarningSevereWeatherDetailActivity activity = Robolectric.buildActivity(WarningSevereWeatherDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "wso")).setup().get();

        assertEquals(activity.getString(R.string.bad_weather), activity.getSupportActionBar().getTitle());
        // The altitude text is the altitude string resource formatted with "1500".
        assertEquals(activity.getString(R.string.altitude, "1500"), text(activity, R.id.altitude));
        DashboardRows.waitForImage(activity.findViewById(R.id.dwdlogo));
        // The expected share text is share_text formatted with the place, headline and
        // description, followed by share_text_source.
        assertEquals(activity.getString(R.string.share_text, "Garmisch-Partenkirchen",
                "Amtliche UNWETTERWARNUNG vor SCHWEREN STURMBÖEN",
                "In Lagen oberhalb 1500 m treten schwere Sturmböen um 100 km/h auf.")
                + activity.getString(R.string.share_text_source), sharedText(activity));
    }

    @Test
    public void floodWarningShowsItsTextsAndSharesThem() {
        WarningHighWaterDetailActivity activity = Robolectric.buildActivity(WarningHighWaterDetailActivity.class,
                DashboardRows.tap(DashboardRows.REGENSBURG, "hww")).setup().get();

        assertEquals(activity.getString(R.string.hww), activity.getSupportActionBar().getTitle());
        // Only a contains check, because the published text holds more than the date.
        assertTrue(text(activity, R.id.published).contains("17.12.2026"));
        assertEquals("Hochwassernachrichtendienst Bayern", text(activity, R.id.source));
        assertEquals(activity.getString(R.string.share_text, "Regensburg", "Hochwasser an der Donau, Meldestufe 2",
                "An der Donau bei Regensburg ist Meldestufe 2 erreicht. Der Wasserstand steigt bis morgen früh weiter an.")
                + activity.getString(R.string.share_text_source), sharedText(activity));
    }

    @Test
    public void ozoneWarningListsItsStationsAndSharesItsTexts() {
        WarningOzoneDetailActivity activity = Robolectric.buildActivity(WarningOzoneDetailActivity.class,
                DashboardRows.tap(DashboardRows.MUENCHEN, "ozw")).setup().get();

        assertEquals(activity.getString(R.string.ozw), activity.getSupportActionBar().getTitle());
        // Checks for one line made of the station label, the station name and the measured value
        // with its unit.
        assertTrue(text(activity, R.id.stations).contains(activity.getString(R.string.station)
                + " München/Johanneskirchen: 186 " + activity.getString(R.string.station_dimen)));
        // A prefix check only, so any text after the formatted share_text is not compared.
        assertTrue(sharedText(activity).startsWith(activity.getString(R.string.share_text, "München",
                "Ozon: Informationsschwelle überschritten",
                "An einer Messstation wurde die Informationsschwelle von 180 µg/m³ überschritten."
                        + "Empfindliche Personen sollten ungewohnte körperliche Anstrengung im Freien meiden.")));
    }

    @Test
    public void warningsOpenedFromANotificationShareTheirPlaceAndTexts() {
        // Each row holds the DashboardRows page, the notification id, the detail activity class
        // expected, the place name and the headline.
        Object[][] links = {
                {DashboardRows.GARMISCH, "2.49.0.0.276.0.DWD.PVW.1797498000000.809180117.wso", WarningSevereWeatherDetailActivity.class,
                        "Garmisch-Partenkirchen", "Amtliche UNWETTERWARNUNG vor SCHWEREN STURMBÖEN"},
                {DashboardRows.REGENSBURG, "hnd-hww-809362000-20261217", WarningHighWaterDetailActivity.class,
                        "Regensburg", "Hochwasser an der Donau, Meldestufe 2"},
                {DashboardRows.MUENCHEN, "lfu-ozw-809162000-20261217", WarningOzoneDetailActivity.class,
                        "München", "Ozon: Informationsschwelle überschritten"}};
        for (Object[] link : links) {
            DashboardPageFragment page = DashboardRows.page((Integer) link[0]);
            // openDeepLink makes the page's activity start an intent. It is taken from that
            // activity's shadow and used to build the class given in the row.
            page.openDeepLink((String) link[1]);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) link[2],
                    shadowOf(page.requireActivity()).getNextStartedActivity()).setup().get();

            // The third argument is empty and the comparison is a prefix check, so only the place
            // and headline are compared and the description is not.
            assertTrue(sharedText(activity).startsWith(activity.getString(R.string.share_text, link[3], link[4], "")));
        }
    }

    @Test
    public void upNavigationReturnsToMainActivity() {
        WarningSevereWeatherDetailActivity activity = Robolectric.buildActivity(WarningSevereWeatherDetailActivity.class,
                DashboardRows.tap(DashboardRows.GARMISCH, "wso")).setup().get();

        // NavUtils hands the parent's intent to Activity.navigateUpTo, which the system (not
        // Robolectric) carries out; without a parent in the manifest it throws.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // getParentActivityIntent builds the parent from the manifest, which must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }

    /** Taps the share menu item; returns the text of the ACTION_SEND intent in the chooser. */
    private static String sharedText(Activity activity) {
        // The share item must start a chooser.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The ACTION_SEND intent travels inside the chooser as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
