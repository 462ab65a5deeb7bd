/*
 * Robolectric tests of the add-location screen. setUp opens SettingsSplitActivity, taps its add
 * button and waits until SettingsAddLocationFragment shows location_list. A place is added in one
 * of two ways: by a name search, whose single hit replaces the list's rows, or by tapping the
 * list's first row, which starts a search by device position. Success shows as a switch to
 * SettingsCityFragment in first-time configuration, one stored place in Host.places and
 * Commons.dataChanged set. Failures show as toasts or dialogs. searchHit is static because
 * SettingsMainFragmentTest adds places through it too.
 */
package de.ixtero.umweltinfo.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.net.LocationSearchManager;
import de.ixtero.umweltinfo.widgets.LocationListItemView;
import de.ixtero.umweltinfo.widgets.GpsListItemView;
import de.ixtero.umweltinfo.widgets.GpsListItemView_;
import de.ixtero.umweltinfo.widgets.LocationListItemView_;

@RunWith(RobolectricTestRunner.class)
public class SettingsAddLocationFragmentTest {

    private Application app;
    private SettingsSplitActivity activity;
    /**
     * The list as found once the fragment shows. Before a search, its first row starts the
     * position search; after a name search, it holds the hits.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Host.startAppService();
        app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, start and resume, so its views exist before
        // the add button is clicked.
        activity = Robolectric.buildActivity(SettingsSplitActivity.class).setup().get();
        activity.findViewById(R.id.addLocationButton).performClick();
        // Both conditions are awaited, because the fragment can be the content fragment before its
        // list view is found.
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsAddLocationFragment
                && activity.findViewById(R.id.location_list) != null);
        list = activity.findViewById(R.id.location_list);
    }

    /** Waits for the place's first configuration and reads the stored places back. */
    private List<LocationConfig> storedAfterFirstConfiguration() {
        Host.waitFor(() -> activity.getContentFragment() instanceof SettingsCityFragment);
        assertTrue(((SettingsCityFragment) activity.getContentFragment()).isFirstTimeConfiguration());
        // The place is read back only after the city screen opened.
        List<LocationConfig> stored = Host.places();
        assertEquals(1, stored.size());
        assertTrue(Commons.dataChanged);
        return stored;
    }

    private static void search(SettingsSplitActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_string)).setText(text);
        activity.findViewById(R.id.start_search_location_btn).performClick();
    }

    /** Searches by name; the only hit's row, once the hits replace the position entry. */
    static View searchHit(SettingsSplitActivity activity, String text) {
        search(activity, text);
        ListView hits = activity.findViewById(R.id.location_list);
        // Exactly one child, and of the hit row type, so a list still showing its starting row or
        // several hits does not pass.
        Host.waitFor(() -> hits.getChildCount() == 1 && hits.getChildAt(0) instanceof LocationListItemView);
        return hits.getChildAt(0);
    }

    private void awaitToast(int text) {
        // Only the newest toast's text is compared. An older toast with another text never
        // satisfies this, but an older toast with the same text would, which is why the toasts are
        // reset before the second part of stationsNotLoadedCloseTheProgress.
        Host.waitFor(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addsPlaceByNameWithItsStations() {
        assertEquals("Fürth", ((TextView) searchHit(activity, "fürth").findViewById(R.id.location_name)).getText().toString());

        // searchHit made sure the hit is the only row, so position 0 is Fürth.
        list.performItemClick(list.getChildAt(0), 0, 0);

        LocationConfig place = storedAfterFirstConfiguration().get(0);
        assertEquals("809563000", place.getWzId());
        assertEquals("Fürth", place.getWzName());
        // Choosing the place also loads its stations: both station lists are non-empty and a
        // forest fire station id is set.
        assertFalse(place.getAllLuebStations().isEmpty());
        assertFalse(place.getAllHndStations().isEmpty());
        assertTrue(place.getForestFireStationId() != null);
    }

    @Test
    public void addsPlaceByPositionNearTheFix() {
        // Permissions are granted before the tap, so the position search is not stopped by a
        // permission request as in positionRefusedOrWithoutPlaceNearTellsSo.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is on; with it and the network provider off, the tap opens the
        // activation dialog instead.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Host.waitFor(() -> true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.50);
        fix.setLongitude(11.10);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated after the tap, when the position search is running. Latitude 47.50
        // and longitude 11.10 are expected to resolve to Garmisch-Partenkirchen.
        shadowOf(locationManager).simulateLocation(fix);

        assertEquals("Garmisch-Partenkirchen", storedAfterFirstConfiguration().get(0).getWzName());
    }

    @Test
    public void locationOffLeadsToActivationDialog() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        list.performItemClick(list.getChildAt(0), 0, 0);

        // The title is read from the appcompat alertTitle view, so the dialog shown must be an
        // appcompat alert dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.position_deactivated),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void placeStoredAlreadyIsNotAddedTwice() {
        // Fürth is stored first with the same id the search returns. The flag is cleared after
        // storing, so only the tap could set it again.
        Host.store(new LocationConfig("809563000", "Fürth", "Stadt Fürth, Mittelfranken", 49.4771, 10.9887, 0));
        Commons.dataChanged = false;
        list.performItemClick(searchHit(activity, "Fürth"), 0, 0);

        awaitToast(R.string.location_already_chosen);
        assertFalse(Commons.dataChanged);
        // The screen stays on the add fragment and the store still holds the single place.
        assertTrue(activity.getContentFragment() instanceof SettingsAddLocationFragment);
        assertEquals(1, Host.places().size());
    }

    @Test
    public void searchWithoutHitOrServiceTellsSo() {
        search(activity, "Atlantis");
        awaitToast(R.string.no_location_found);
        // A search without hits leaves the list's adapter empty.
        assertEquals(0, list.getAdapter().getCount());

        // Points the service URL at loopback port 1, where the connection is expected to fail. The
        // search for München must then report the service as unavailable rather than as no hit.
        System.setProperty("appservice.url", "http://127.0.0.1:1");
        search(activity, "München");
        awaitToast(R.string.network_service_not_available_message);
    }

    @Test
    public void stationsNotLoadedCloseTheProgress() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored for the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        View hit = searchHit(activity, "Fürth");
        // offline when the place's stations are asked for, after a listed place is chosen
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.performItemClick(hit, 0, 0);
        // A progress dialog shows while the stations load; after the error toast it must be
        // closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitToast(R.string.network_service_error_message);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // and after a position search, whose place search still goes through
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Clearing the search brings back the first row that starts the position search.
        activity.findViewById(R.id.clear_search_string_btn).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.50);
        fix.setLongitude(11.10);
        fix.setTime(System.currentTimeMillis());
        // Here the fix is set as the last known location before the tap, not simulated after it.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocationSearchManager.getInstance().setCurrentActivity(null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        awaitToast(R.string.network_service_error_message);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No city screen opens when the stations cannot be loaded.
        assertTrue(activity.getContentFragment() instanceof SettingsAddLocationFragment);
    }

    @Test
    public void positionRefusedOrWithoutPlaceNearTellsSo() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // No permission is granted in this test, so the tap asks for one, with fine location
        // first.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Both requested permissions are answered as denied, as a refusing user would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        awaitToast(R.string.location_permission_denied);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The test expects no place to be found near latitude 54.5, longitude 7.0.
        Location sea = new Location(LocationManager.GPS_PROVIDER);
        sea.setLatitude(54.5);
        sea.setLongitude(7.0);
        sea.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, sea);
        list.performItemClick(list.getChildAt(0), 0, 0);
        awaitToast(R.string.no_location_found);
        assertTrue(activity.getContentFragment() instanceof SettingsAddLocationFragment);
    }

    @Test
    public void generatedRowsHoldTheirLayoutOnce() {
        // Each row is built once through its own build and once through the generated class. Equal
        // child counts mean the layout's children were added a single time, not twice.
        assertEquals(GpsListItemView.build(activity).getChildCount(), GpsListItemView_.build(activity).getChildCount());
        assertEquals(LocationListItemView.build(activity).getChildCount(), LocationListItemView_.build(activity).getChildCount());
    }
}
