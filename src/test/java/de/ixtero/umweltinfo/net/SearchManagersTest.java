/*
 * Exercises three search managers: place search by text or position, station lookup for a place,
 * and infos and warnings for a list of questions. Every load gets a Recorder as callback. The
 * Recorder sets asked when a manager calls isDestroyed, so tests poll that flag and then read
 * networkState, gpsSearch and result. Success tests expect NETWORK_AVAILABLE and fixed ids. Error
 * tests run all four loads through loadAll and expect one shared network state with null results.
 * The managers are reached through getInstance and hold a current activity, which tearDown clears
 * after every test.
 */
package de.ixtero.umweltinfo.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.rest.InfosWarningsSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;
import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The search managers against the appservice stand-in: each job, then the error paths of all of
 * them (text and position search, stations, infos and warnings).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchManagersTest {

    /**
     * Shared with PushNotificationRestManagerTest. LocationConfig is changed through setters, so
     * tests that need other settings work on a copy (see copy) and leave these constants as they
     * are.
     */
    static final LocationConfig MUENCHEN = new LocationConfig("809162000", "München", "Stadt München, Oberbayern", 48.1374, 11.5755, 0);
    static final LocationConfig NUERNBERG = new LocationConfig("809564000", "Nürnberg", "Stadt Nürnberg, Mittelfranken", 49.4539, 11.0775, 1);

    private String serviceUrl;

    @Before
    public void setUp() throws Exception {
        // The returned service URL is kept, so unreachableServiceReportsServiceNotAvailable can
        // put the appservice.url property back.
        serviceUrl = Host.startAppService();
    }

    @After
    public void tearDown() {
        // Without this, the activity registered by the offline test would stay on the shared
        // instances and decide the network state for later tests.
        LocationSearchManager.getInstance().setCurrentActivity(null);
        ProcessLocationSearchManager.getInstance().setCurrentActivity(null);
        InfoWarningsSearchManager.getInstance().setCurrentActivity(null);
    }

    @Test
    public void searchPlacesByName() {
        Recorder r = new Recorder();
        // A text search must deliver gpsSearch false and exactly one place, Nürnberg.
        LocationSearchManager.getInstance().loadLocationSearchResults(r, "nürnberg");
        await(r);

        assertEquals(Boolean.FALSE, r.gpsSearch);
        assertEquals(Arrays.asList("809564000"), wzIds((LocationSearchResult) r.result));
    }

    @Test
    public void searchPlacesByPosition() {
        Recorder r = new Recorder();
        // A search by latitude and longitude must deliver gpsSearch true and Fürth before
        // Nürnberg.
        LocationSearchManager.getInstance().loadLocationSearchResults(r, "49.47", "10.99");
        await(r);

        assertEquals(Boolean.TRUE, r.gpsSearch);
        assertEquals(Arrays.asList("809563000", "809564000"), wzIds((LocationSearchResult) r.result));
    }

    @Test
    public void loadStationsOfPlace() {
        Recorder r = new Recorder();
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(r, MUENCHEN);
        await(r);

        // The first entry of the result's list holds the place's stations of three kinds. The test
        // checks the lueb ids in order, the first hnd station's pgnr and the wbi station id.
        de.ixtero.umweltinfo.net.rest.data2.processlocation.List stations =
                ((ProzessLocationSearchResult) r.result).getResult().getList().get(0);
        assertEquals(Arrays.asList("DEBY039", "DEBY115", "DEBY089"),
                stations.getLuebStations().stream().map(LuebStation::getId).collect(Collectors.toList()));
        assertEquals("16005701", stations.getHndStations().get(0).getPgnr());
        assertEquals("1262", stations.getWbiStation().getId());
    }

    @Test
    public void stationsLoadedTwiceAreOneInHashSets() {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(a, MUENCHEN);
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(b, MUENCHEN);
        await(a);
        await(b);

        de.ixtero.umweltinfo.net.rest.data2.processlocation.List first = ((ProzessLocationSearchResult) a.result).getResult().getList().get(0);
        de.ixtero.umweltinfo.net.rest.data2.processlocation.List second = ((ProzessLocationSearchResult) b.result).getResult().getList().get(0);
        Set<LuebStation> lueb = new HashSet<>(first.getLuebStations());
        lueb.addAll(second.getLuebStations());
        assertEquals(first.getLuebStations().size(), lueb.size());
        assertTrue(new HashSet<>(first.getHndStations()).containsAll(second.getHndStations()));
    }

    @Test
    public void generatedManagersLoadAsTheirBase() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder places = new Recorder();
        Recorder stations = new Recorder();
        Recorder infos = new Recorder();
        LocationSearchManager_.getInstance_(context).loadLocationSearchResults(places, "nürnberg");
        ProcessLocationSearchManager_.getInstance_(context).loadProcessLocationResults(stations, MUENCHEN);
        InfoWarningsSearchManager_.getInstance_(context).loadInfoWarningsResults(infos, questions());
        await(places);
        await(stations);
        await(infos);

        assertEquals(Arrays.asList("809564000"), wzIds((LocationSearchResult) places.result));
        assertEquals("16005701", ((ProzessLocationSearchResult) stations.result).getResult().getList().get(0).getHndStations().get(0).getPgnr());
        assertEquals("809162000", ((InfosWarningsSearchResult) infos.result).getLocations().get(0).getWzId());
    }

    @Test
    public void loadInfosAndWarningsOfStoredPlaces() {
        // Copies are used because the constants must stay unchanged. München gets the weather
        // setting on and forest fire station 1262. The expected info wbi1262 carries that station
        // id.
        LocationConfig muenchen = copy(MUENCHEN);
        muenchen.setConfigurationWarning("weather", true);
        muenchen.setForestFireStationId("1262");
        LocationConfig nuernberg = copy(NUERNBERG);
        // Switching h off for Nürnberg goes with the expectation that Nürnberg gets no infos at
        // all.
        nuernberg.setConfigurationWarning("h", false);
        List<Question> questions = new ArrayList<>();
        Host.store(muenchen, nuernberg);
        // Questions are built from the places as Host returns them after storing, not from the
        // local copies.
        for (LocationConfig place : Host.places()) {
            questions.add(LocationConfigHelper.buildQuestion(place));
        }

        Recorder r = new Recorder();
        InfoWarningsSearchManager.getInstance().loadInfoWarningsResults(r, questions);
        await(r);

        List<Location> locations = ((InfosWarningsSearchResult) r.result).getLocations();
        assertEquals("809162000", locations.get(0).getWzId());
        assertEquals(Arrays.asList("ozw", "wso", "gg"), warnings(locations.get(0)));
        assertEquals(Arrays.asList("weather", "wbi1262"), infos(locations.get(0)));
        assertEquals("809564000", locations.get(1).getWzId());
        assertEquals(Arrays.asList("gh", "sd"), warnings(locations.get(1)));
        assertEquals(Collections.emptyList(), infos(locations.get(1)));
    }

    @Test
    public void offlineWithActivityRegisteredReportsNetworkNotAvailable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocationSearchManager.getInstance().setCurrentActivity(activity);
        ProcessLocationSearchManager.getInstance().setCurrentActivity(activity);
        InfoWarningsSearchManager.getInstance().setCurrentActivity(activity);

        assertStates(LocationSearchManager.NETWORK_NOT_AVAILABLE, loadAll(false, "München", "48.1", "11.5", MUENCHEN, questions()));

        // Without a registered activity the state is not known, and the request is sent.
        InfoWarningsSearchManager.getInstance().setCurrentActivity(null);
        Recorder r = new Recorder();
        InfoWarningsSearchManager.getInstance().loadInfoWarningsResults(r, questions());
        // await asserts NETWORK_AVAILABLE, so the request went out and succeeded although the
        // activity still reports no network.
        await(r);
    }

    @Test
    public void httpErrorStatusReportsNetworkMisc() {
        // An unknown place with id "0" and NaN coordinates, null text and coordinates, and a
        // question list holding one null make every job end in NETWORK_MISC with no result.
        LocationConfig unknown = new LocationConfig("0", "Nirgendwo", "", Double.NaN, Double.NaN, 0);
        assertStates(LocationSearchManager.NETWORK_MISC,
                loadAll(false, null, null, null, unknown, Collections.singletonList(null)));
    }

    @Test
    public void unreachableServiceReportsServiceNotAvailable() {
        // Points the managers at loopback port 1, where no service is expected to answer. The
        // finally block restores the URL, so later tests reach the service even if the assertion
        // fails.
        System.setProperty("appservice.url", "http://127.0.0.1:1");
        try {
            assertStates(LocationSearchManager.NETWORK_SERVICE_NOT_AVAILABLE,
                    loadAll(false, "München", "48.1", "11.5", MUENCHEN, questions()));
        } finally {
            System.setProperty("appservice.url", serviceUrl);
        }
    }

    @Test
    public void endedReceiverGetsNothing() {
        // With ended true, every Recorder answers isDestroyed with true. loadAll still waits until
        // each one was asked, and none of them may then hold a network state, so no manager
        // delivers to an ended receiver.
        for (Recorder r : loadAll(true, "München", "48.1", "11.5", MUENCHEN, questions())) {
            assertNull(r.networkState);
        }
    }

    private static LocationConfig copy(LocationConfig place) {
        return new LocationConfig(place.getWzId(), place.getWzName(), place.getLabel(), place.getLat(), place.getLon(), place.getOrderNum());
    }

    private static List<Question> questions() {
        return Collections.singletonList(LocationConfigHelper.buildQuestion(MUENCHEN));
    }

    /** Text search, position search, stations and infos/warnings, each with its own receiver. */
    private static List<Recorder> loadAll(boolean ended, String text, String lat, String lon,
                                          LocationConfig place, List<Question> questions) {
        // The fixed order matters: index 0 is the text search, 1 the position search, 2 stations
        // and 3 infos. assertStates relies on the first two for gpsSearch.
        List<Recorder> recorders = Arrays.asList(new Recorder(), new Recorder(), new Recorder(), new Recorder());
        // ended is set before any load starts, so no manager can see the default false first.
        recorders.forEach(r -> r.ended = ended);
        LocationSearchManager.getInstance().loadLocationSearchResults(recorders.get(0), text);
        LocationSearchManager.getInstance().loadLocationSearchResults(recorders.get(1), lat, lon);
        ProcessLocationSearchManager.getInstance().loadProcessLocationResults(recorders.get(2), place);
        InfoWarningsSearchManager.getInstance().loadInfoWarningsResults(recorders.get(3), questions);
        // The loop waits on asked, not on networkState, because with ended true no state ever
        // arrives.
        Host.waitFor(() -> recorders.stream().allMatch(r -> r.asked));
        return recorders;
    }

    private static void assertStates(int expected, List<Recorder> recorders) {
        for (Recorder r : recorders) {
            // networkState is a nullable Integer, so a receiver that got nothing fails the
            // comparison instead of throwing.
            assertEquals(Integer.valueOf(expected), r.networkState);
            assertNull(r.result);
        }
        // Even on error paths, the location manager must report false for the text search and true
        // for the position search.
        assertEquals(Boolean.FALSE, recorders.get(0).gpsSearch);
        assertEquals(Boolean.TRUE, recorders.get(1).gpsSearch);
    }

    private static void await(Recorder r) {
        Host.waitFor(() -> r.asked);
        // Used only where a successful load is expected; any other state fails here, before the
        // result is cast.
        assertEquals(Integer.valueOf(LocationSearchManager.NETWORK_AVAILABLE), r.networkState);
    }

    private static List<String> wzIds(LocationSearchResult result) {
        return result.getResult().getList().stream()
                .map(de.ixtero.umweltinfo.net.rest.data2.locations.List::getWzId).collect(Collectors.toList());
    }

    private static List<String> warnings(Location location) {
        return location.getWarnings().stream().map(Warning::getTypegroup).collect(Collectors.toList());
    }

    private static List<String> infos(Location location) {
        return location.getInfos().stream().map(Info::getTypegroup).collect(Collectors.toList());
    }

    /** Receiver of every search manager; asked is set when a manager delivers (or would). */
    static class Recorder implements LocationSearchCallback, ProcessLocationSearchCallback, InfoWarningsSearchCallback {
        /**
         * The value isDestroyed returns. It is set before the load begins.
         */
        boolean ended;
        /**
         * Written on whichever thread calls isDestroyed and read by the polling test, hence
         * volatile.
         */
        volatile boolean asked;
        /**
         * Stays null until a manager delivers, which lets tests tell "nothing delivered" apart
         * from any state.
         */
        Integer networkState;
        /**
         * Set only by the location callback; it stays null for the station and info loads.
         */
        Boolean gpsSearch;
        Object result;

        @Override
        public void onRestResults(boolean gpsSearch, int networkState, LocationSearchResult result) {
            this.gpsSearch = gpsSearch;
            record(networkState, result);
        }

        @Override
        public void onRestResults(int networkState, ProzessLocationSearchResult result) {
            record(networkState, result);
        }

        @Override
        public void onRestResults(int networkState, InfosWarningsSearchResult result) {
            record(networkState, result);
        }

        private void record(int networkState, Object result) {
            this.networkState = networkState;
            this.result = result;
        }

        /**
         * Goes through isDestroyed, so either check marks the Recorder as asked and gives the same
         * answer.
         */
        @Override
        public boolean isServiceDestroyed() {
            return isDestroyed();
        }

        @Override
        public boolean isDestroyed() {
            asked = true;
            return ended;
        }
    }
}
