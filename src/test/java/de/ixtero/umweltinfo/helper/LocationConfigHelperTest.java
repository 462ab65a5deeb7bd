/*
 * Tests LocationConfigHelper's static methods against the app's database and default
 * SharedPreferences. await turns a callback-style call into a return value. load, store and names
 * build on await, and writes with no callback are checked by polling load or names. The tests
 * cover inserting and reading places, ordering, warning and info maps, chosen stations, deletion
 * with its legacy preference keys, re-inserting a deleted place, and the question objects sent for
 * push. lueb and hnd create stations whose typegroup is the id with a prefix, which the expected
 * typegroup lists depend on.
 */
package de.ixtero.umweltinfo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.ixtero.umweltinfo.Host;
import de.ixtero.umweltinfo.UmweltAktuellApplication;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * LocationConfigHelper on the app's Room database. Its callbacks run on the helper's own threads;
 * the fire-and-forget writes are awaited by reading the place back until the change shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationConfigHelperTest {

    /**
     * These are the warning typegroups a new place asks for, in the order the question lists them;
     * the later test switches each of them off.
     */
    private static final List<String> ALL_WARNINGS =
            Arrays.asList("hww", "ozw", "wso", "gh", "wsb", "sd", "ss", "gg", "st", "h", "uv");

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeDatabase() {
        // The database held by the application is closed after every test.
        UmweltAktuellApplication.getDatabaseHelper().getDatabase().close();
    }

    @Test
    public void storeNewPlaceAndReadItByIdAndWzId() {
        LocationConfig place = new LocationConfig("09162000", "München", "München (Stadt)", 48.14, 11.58, 0);
        LocationConfig stored = store(place);

        // insertLocationData hands back the very object it was given, now carrying its new id.
        assertSame(place, stored);
        assertTrue(stored.getId() > 0);
        LocationConfig byId = load(stored.getId());
        assertEquals("09162000", byId.getWzId());
        assertEquals("München (Stadt)", byId.getLabel());
        assertEquals(11.58, byId.getLon(), 0);
        // The warning and info maps must survive a store and reload unchanged.
        assertEquals(place.getWarnings(), byId.getWarnings());
        assertEquals(place.getInfos(), byId.getInfos());
        LocationConfig byWzId = await(cb -> LocationConfigHelper.getLocationForWzId("09162000", cb::accept));
        assertEquals(stored.getId(), byWzId.getId());
        // An unknown wzId, like an id one past the stored one, yields null, which await can return
        // thanks to its sentinel.
        assertNull(await(cb -> LocationConfigHelper.getLocationForWzId("00000000", cb::accept)));
        assertNull(load(stored.getId() + 1));
    }

    @Test
    public void listPlacesInTheirOrderAndReorderThem() {
        // Places are stored out of order (C with order 2 first). names must still list them by
        // order as A, B, C.
        int c = store("3", "C", 2).getId();
        int a = store("1", "A", 0).getId();
        int b = store("2", "B", 1).getId();
        assertEquals(Arrays.asList("A", "B", "C"), names());
        // Ids may come back in any order, so only their count and membership are checked.
        List<Integer> ids = await(cb -> LocationConfigHelper.getAllLocationIds(context, cb::accept));
        assertEquals(3, ids.size());
        assertTrue(ids.containsAll(Arrays.asList(a, b, c)));

        Map<Integer, Integer> order = new HashMap<>();
        order.put(a, 2);
        order.put(b, 0);
        order.put(c, 1);
        // With the new order a=2, b=0, c=1, the listing becomes B, C, A. The update has no
        // callback, so the result is polled.
        LocationConfigHelper.updateLocationOrder(context, order);

        Host.waitFor(() -> names().equals(Arrays.asList("B", "C", "A")));
    }

    @Test
    public void changeWarningAndInfoTypesOfAPlace() {
        LocationConfig place = store("1", "A", 0);
        place.setConfigurationWarning("hww", false);
        place.setConfigurationWarning("lwall", true);
        LocationConfigHelper.updateLocationWarnings(context, place.getId(), place.getWarnings());
        place.setConfigurationInfo("po7001", true);
        place.setConfigurationInfo("wbi", false);
        LocationConfigHelper.updateLocationInfos(context, place.getId(), place.getInfos());

        Host.waitFor(() -> {
            LocationConfig loaded = load(place.getId());
            return !loaded.getConfigurationWarning("hww") && loaded.getConfigurationWarning("lwall")
                    && loaded.getConfigurationInfo("po7001") && !loaded.getConfigurationInfo("wbi");
        });

        place.setLabel("Neu");
        // updateLocationData also hands back the same object; the new label must then be stored.
        assertSame(place, await(cb -> LocationConfigHelper.updateLocationData(context, place, cb::accept)));
        assertEquals("Neu", load(place.getId()).getLabel());
    }

    @Test
    public void addAndRemoveLuebAndHndStationsOfAPlace() {
        LocationConfig place = new LocationConfig("1", "A", "A", 48.0, 11.0, 0);
        // Mutable copies are used for the station lists stored on the place.
        place.setAllLuebStations(new ArrayList<>(Arrays.asList(lueb("DEBY039", "Augsburg"), lueb("DEBY099", "Lenbachplatz"))));
        place.setAllHndStations(new ArrayList<>(Arrays.asList(hnd("16005701", "Lech"))));
        int id = store(place).getId();

        LocationConfig loaded = load(id);
        assertEquals("Lenbachplatz", loaded.getAllLuebStations().get(1).getLocationName());
        assertEquals("16005701", loaded.getAllHndStations().get(0).getPgnr());

        // The stations added are taken from the place's own all-stations lists, so each chosen
        // list should end with one entry.
        LocationConfigHelper.addLuebStation(context, loaded, loaded.getAllLuebStations().get(1));
        LocationConfigHelper.addHndStation(context, loaded, loaded.getAllHndStations().get(0));
        Host.waitFor(() -> load(id).getChoosenLuebStations().size() == 1 && load(id).getChoosenHndStations().size() == 1);
        LuebStation luebStation = load(id).getChoosenLuebStations().get(0);
        // The typegroup comes from the lueb helper, and an added station starts active.
        assertEquals("lueb_DEBY099", luebStation.getTypegroup());
        assertTrue(luebStation.isActive());
        assertTrue(load(id).getChoosenHndStations().get(0).isActive());

        // the same station again is not added twice
        LocationConfigHelper.addLuebStation(context, loaded, lueb("DEBY099", "Lenbachplatz"));
        // Adding a station with an id already chosen leaves the in-memory chosen list at one.
        assertEquals(1, loaded.getChoosenLuebStations().size());

        // Removal is matched by id or pgnr alone; the name is null here.
        LocationConfigHelper.removeLuebStation(context, loaded, lueb("DEBY099", null));
        LocationConfigHelper.removeHndStation(context, loaded, hnd("16005701", null));
        Host.waitFor(() -> load(id).getChoosenLuebStations().isEmpty() && load(id).getChoosenHndStations().isEmpty());
        // Removing chosen stations leaves the all-stations list at its two entries.
        assertEquals(2, load(id).getAllLuebStations().size());
    }

    @Test
    public void deletePlaceWithItsLegacyPreferenceEntries() {
        int id = store("1", "A", 0).getId();
        int other = store("2", "B", 1).getId();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Legacy keys for place id: hndCount gives the slot count (2), so slots 0 and 1 hold
        // station ids 100 and 200, whose flags are hnd100 and hnd200. The keys of the other place
        // must survive.
        prefs.edit().putInt("hndCount" + id, 2)
                .putString("hndId" + id + "0", "100").putString("hndName" + id + "0", "Lech")
                .putString("hndId" + id + "1", "200").putString("hndName" + id + "1", "Isar")
                .putBoolean("hnd100", true).putBoolean("hnd200", true).putString("wbiId" + id, "5")
                .putString("hndId" + other + "0", "300").putString("wbiId" + other, "6").commit();

        LocationConfigHelper.deleteLocationData(context, id);
        // deleteLocationData removes the row, and deleteLocationPegelData removes that place's
        // legacy preference keys listed below.
        LocationConfigHelper.deleteLocationPegelData(context, id);

        Host.waitFor(() -> load(id) == null);
        for (String key : new String[]{"hndId" + id + "0", "hndName" + id + "0", "hndId" + id + "1",
                "hndName" + id + "1", "hnd100", "hnd200", "wbiId" + id}) {
            assertFalse(key, prefs.contains(key));
        }
        assertEquals("300", prefs.getString("hndId" + other + "0", null));
        assertEquals("B", load(other).getWzName());

        // without a stored station count only the forest fire entry goes
        LocationConfigHelper.deleteLocationPegelData(context, other);
        assertFalse(prefs.contains("wbiId" + other));
        assertTrue(prefs.contains("hndId" + other + "0"));
    }

    @Test
    public void undoneDeletionPutsThePlaceBackUnderItsIdWithItsSettings() {
        store("1", "A", 0);
        LocationConfig place = new LocationConfig("2", "B", "B", 48.0, 11.0, 1);
        place.setConfigurationInfo("po7005", true);
        int id = store(place).getId();
        LocationConfig loaded = load(id);
        LocationConfigHelper.deleteLocationData(context, id);
        Host.waitFor(() -> names().equals(Arrays.asList("A")));

        // Storing the loaded object again keeps its old id, its order puts it back after A, and
        // its infos come back with it.
        assertEquals(id, store(loaded).getId());
        assertEquals(Arrays.asList("A", "B"), names());
        assertTrue(load(id).getConfigurationInfo("po7005"));
    }

    @Test
    public void buildQuestionOfANewPlaceAsksEveryWarningAndItsForestFireStation() {
        // The store helper sets forest fire station "5", which shows up in the question's infos as
        // "wbi5".
        LocationConfig place = store("09162000", "München", 0);
        JsonObject question = new Gson().toJsonTree(LocationConfigHelper.buildQuestion(load(place.getId()))).getAsJsonObject();

        assertEquals("09162000", question.get("wzId").getAsString());
        assertEquals("München", question.get("label").getAsString());
        assertEquals(48.1, question.get("lat").getAsDouble(), 0);
        assertEquals(ALL_WARNINGS, typegroups(question, "warnings"));
        JsonObject warning = question.getAsJsonArray("warnings").get(0).getAsJsonObject();
        // A new place asks each warning with level 2 and pre-info 1.
        assertEquals(2, warning.get("warnstufe").getAsInt());
        assertEquals(1, warning.get("vorabinfo").getAsInt());
        // "ozon" starts on among the warnings, but the question reads it from the infos
        assertEquals(Arrays.asList("wbi5"), typegroups(question, "infos"));
    }

    @Test
    public void questionAsksOnlyEnabledTypesAndActiveStationsFromTheMapItsGetterReads() {
        LocationConfig place = new LocationConfig("1", "A", "A", 48.0, 11.0, 0);
        place.setForestFireStationId("7");
        for (String warning : ALL_WARNINGS) {
            place.setConfigurationWarning(warning, false);
        }
        place.setConfigurationWarning("uv", true);
        place.setConfigurationWarning("weather", true);
        place.setConfigurationWarning("hochwasser", true);
        place.setConfigurationWarning("lwbgd", true);
        place.setConfigurationWarning("po7002", true);
        place.setConfigurationInfo("lowwater", true);
        place.setConfigurationInfo("ozon", true);
        place.setConfigurationInfo("po7008", true);
        place.setConfigurationInfo("lwall", true);
        place.setConfigurationInfo("weather", true);
        LuebStation luebActive = lueb("DEBY099", "Lenbachplatz");
        luebActive.setActive(true);
        // Only the active stations appear, as lueb_DEBY099 and hnd_1; the inactive Augsburg and
        // Isar stations are left out.
        place.setChoosenLuebStations(Arrays.asList(luebActive, lueb("DEBY039", "Augsburg")));
        HndStation hndActive = hnd("1", "Lech");
        hndActive.setActive(true);
        place.setChoosenHndStations(Arrays.asList(hnd("2", "Isar"), hndActive));

        JsonObject question = new Gson().toJsonTree(LocationConfigHelper.buildQuestion(place)).getAsJsonObject();

        assertEquals(Arrays.asList("uv"), typegroups(question, "warnings"));
        // wbi7 comes from forest fire station "7"; the list must come out in exactly this order.
        assertEquals(Arrays.asList("weather", "hochwasser", "lueb_DEBY099", "lowwater", "ozon", "wbi7",
                "lwbgd", "po7008", "hnd_1"), typegroups(question, "infos"));
    }

    @Test
    public void pushQuestionsComeFromTheEnabledLegacySlotsWithWarnings() {
        // Legacy slots 1 to 3: slot 1 has hww and uv on and ozw off, slot 2 is flagged disabled,
        // and slot 3 has no warning switched on. Only slot 1 should be returned, with warnings hww
        // and uv.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("WZ_ID1", "09162000").putString("WZ_NAME1", "München").putString("LAT1", "48.1")
                .putBoolean("hww1", true).putBoolean("uv1", true).putBoolean("ozw1", false)
                .putString("WZ_ID2", "09761000").putBoolean("gg2", true).putBoolean("disabled2", true)
                .putString("WZ_ID3", "09564000").putBoolean("ozw3", false).commit();

        List<Location> locations = LocationConfigHelper.getPushQuestionConfiguration(context);

        assertEquals(1, locations.size());
        assertEquals("09162000", locations.get(0).getWzId());
        assertEquals("München", locations.get(0).getWzName());
        List<String> warnings = new ArrayList<>();
        for (Warning warning : locations.get(0).getWarnings()) {
            warnings.add(warning.getTypegroup());
        }
        assertEquals(Arrays.asList("hww", "uv"), warnings);
    }

    /** Starts a helper call and waits for the result it hands its callback (on its own thread). */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Consumer<T>> request) {
        // The sentinel object separates "callback not yet called" from a null result, so a helper
        // that answers null can still be awaited.
        Object none = new Object();
        AtomicReference<Object> result = new AtomicReference<>(none);
        request.accept(result::set);
        Host.waitFor(() -> result.get() != none);
        return (T) result.get();
    }

    private LocationConfig load(int id) {
        return await(cb -> LocationConfigHelper.getLocationForId(id, cb::accept));
    }

    private LocationConfig store(String wzId, String name, int order) {
        LocationConfig place = new LocationConfig(wzId, name, name, 48.1, 11.5, order);
        // The forest fire station id set here shows up in questions as "wbi5".
        place.setForestFireStationId("5");
        return store(place);
    }

    private LocationConfig store(LocationConfig place) {
        return await(cb -> LocationConfigHelper.insertLocationData(context, place, cb::accept));
    }

    private List<String> names() {
        List<LocationConfig> places = await(cb -> LocationConfigHelper.getAllLocations(context, cb::accept));
        List<String> names = new ArrayList<>();
        for (LocationConfig place : places) {
            names.add(place.getWzName());
        }
        return names;
    }

    private static List<String> typegroups(JsonObject question, String list) {
        List<String> typegroups = new ArrayList<>();
        for (JsonElement element : question.getAsJsonArray(list)) {
            typegroups.add(element.getAsJsonObject().get("typegroup").getAsString());
        }
        return typegroups;
    }

    private static LuebStation lueb(String id, String name) {
        LuebStation station = new LuebStation();
        station.setId(id);
        // The typegroup is the id with the "lueb_" prefix, which the expected question entries
        // rely on.
        station.setTypegroup("lueb_" + id);
        station.setLocationName(name);
        return station;
    }

    private static HndStation hnd(String pgnr, String name) {
        HndStation station = new HndStation();
        station.setPgnr(pgnr);
        // The typegroup is the pgnr with the "hnd_" prefix, as in "hnd_1" in the expected infos.
        station.setTypegroup("hnd_" + pgnr);
        station.setPgname(name);
        return station;
    }
}
