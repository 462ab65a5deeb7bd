/*
 * Stores and reads saved location configurations through the app database. Each database method
 * grabs the DAO on the calling thread, starts a new thread for a single DAO call, and reports any
 * result through a callback on that worker thread. Independent writes run on independent threads,
 * so their order is not guaranteed. The file also turns a LocationConfig into a request Question
 * from its enabled flags and active chosen stations, edits chosen-station lists in place before
 * persisting them, and reads per-location gauge entries and up to three slot-based push
 * configurations from default SharedPreferences.
 */
package de.ixtero.umweltinfo.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.ixtero.umweltinfo.UmweltAktuellApplication;
import de.ixtero.umweltinfo.database.AppDatabase;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.database.LocationConfigDao;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;
import de.ixtero.umweltinfo.net.rest.data2.question.Info;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;
import de.ixtero.umweltinfo.net.rest.data2.question.Warning;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocationConfigHelper {

    /**
     * Every callback in this file is invoked on the background thread that ran the query, so an
     * implementation that touches views must post back to the main thread itself.
     */
    public interface LocationIdListCallback {
        void databaseResult(List<Integer> locationIds);
    }

    public interface LocationListCallback {
        void databaseResult(List<LocationConfig> locations);
    }

    public interface LocationCallback {
        void databaseResult(LocationConfig location);
    }

    /**
     * Looks up one row by its database id. The callback is called unconditionally, so a null
     * callback throws on the worker thread rather than in the caller.
     */
    public static void getLocationForId(final int locationId, final LocationCallback callback) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                LocationConfig locationConfig = db.locationConfigDao().getLocationForId(locationId);
                callback.databaseResult(locationConfig);
            }
        });
        thread.start();
    }

    /**
     * Same pattern as the id lookup, but keyed by the wzId string that buildQuestion later copies
     * into the request.
     */
    public static void getLocationForWzId(final String wzId, final LocationCallback callback) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                LocationConfig locationConfig = db.locationConfigDao().getLocationForWzId(wzId);
                callback.databaseResult(locationConfig);
            }
        });
        thread.start();
    }

    /**
     * The DAO insert returns the generated row id as a long. It is narrowed to int and written
     * back into the same LocationConfig instance before the callback runs, so the caller gets the
     * object it passed in, now carrying its id.
     */
    public static void insertLocationData(final Context context, final LocationConfig locationConfig, final LocationCallback callback) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                long id = db.locationConfigDao().insert(locationConfig);
                locationConfig.setId((int)id);
                callback.databaseResult(locationConfig);
            }
        });
        thread.start();
    }

    /**
     * Fire-and-forget update of the whole row; nothing signals completion, so a read started right
     * after may still see the old data.
     */
    public static void updateLocationData(final Context context, final LocationConfig locationConfig) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().update(locationConfig);
            }
        });
        thread.start();
    }

    /**
     * The Hashtable is captured by reference and only read when the thread runs, so changes the
     * caller makes to it before then can end up in the stored data.
     */
    public static void updateLocationInfos(Context context, final int locationId, final Hashtable<String, Boolean> infos) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().updateInfos(locationId, infos);
            }
        });
        thread.start();
    }

    /**
     * Persists the whole chosen Lueb station list for the row; addLuebStation and
     * removeLuebStation route through here after changing the list in memory.
     */
    public static void updateLocationLuebStations(Context context, final int locationId, final List<LuebStation> luebStationList) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().updateLueb(locationId, luebStationList);
            }
        });
        thread.start();
    }

    /**
     * Persists the whole chosen Hnd station list for the row; addHndStation and removeHndStation
     * call this after changing the list in memory.
     */
    public static void updateLocationHndStations(Context context, final int locationId, final List<HndStation> hndStationList) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().updateHnd(locationId, hndStationList);
            }
        });
        thread.start();
    }

    public static void updateLocationWarnings(Context context, final int locationId, final Hashtable<String, Boolean> warnings) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().updateWarnings(locationId, warnings);
            }
        });
        thread.start();
    }

    /**
     * Update variant whose callback is optional. When present, it receives the same instance after
     * the update call returns.
     */
    public static void updateLocationData(final Context context, final LocationConfig locationConfig, final LocationCallback callback) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.locationConfigDao().update(locationConfig);
                if (callback != null) {
                    callback.databaseResult(locationConfig);
                }
            }
        });
        thread.start();
    }

    /**
     * All updateOrder calls run inside one database transaction, so a reorder is written as a unit
     * rather than row by row across several commits. Each map entry becomes one call with its key
     * and value as the two arguments; for example, {5→0, 2→1} gives two updateOrder calls in the
     * map's iteration order.
     */
    public static void updateLocationOrder(Context context, final Map<Integer, Integer> newOrder) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                db.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        for (Map.Entry<Integer, Integer> updateEntry : newOrder.entrySet()) {
                            db.locationConfigDao().updateOrder(updateEntry.getKey(), updateEntry.getValue());
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * The DAO is fetched on the calling thread; only the delete itself runs in the background.
     */
    public static void deleteLocationData(Context context, final int locationId) {
        final AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        final LocationConfigDao dao = db.locationConfigDao();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                dao.delete(locationId);
            }
        });
        thread.start();
    }

    /**
     * Clears gauge data that lives in SharedPreferences, not in the database. For locationId 2
     * with stored numbers A and B, it removes hndA, hndB, hndId20, hndId21, hndName20, hndName21
     * and finally wbiId2. apply() writes asynchronously, so this returns before the removal
     * reaches disk.
     */
    public static void deleteLocationPegelData(Context context, int locationId) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        List<String> pgNrList = getPgNrList(sharedPrefs, locationId);
        // getPgNrList returns null rather than an empty list when no count is stored, hence the
        // guard; the wbiId key is still removed in that case.
        if (pgNrList != null) {
            for (int counter = 0; counter < pgNrList.size(); counter++) {
                editor.remove("hnd" + pgNrList.get(counter));
                editor.remove("hndId" + locationId + counter);
                editor.remove("hndName" + locationId + counter);
            }
        }
        editor.remove("wbiId" + locationId);
        editor.apply();
    }

    /**
     * Hands the DAO's id list straight to the callback without filtering.
     */
    public static void getAllLocationIds(Context context, final LocationIdListCallback callback) {
        AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        final LocationConfigDao dao = db.locationConfigDao();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Integer> results = dao.getLocationIds();
                callback.databaseResult(results);
            }
        });
        thread.start();
    }

    public static void getAllLocations(Context context, final LocationListCallback callback) {
        AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        final LocationConfigDao dao = db.locationConfigDao();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<LocationConfig> results = dao.getAll();
                callback.databaseResult(results);
            }
        });
        thread.start();
    }

    /**
     * With a null callback the thread still starts but skips the query entirely, unlike
     * getLocationForId, which would throw.
     */
    public static void getLocationConfig(final Context context, final int locationId, final LocationCallback callback) {
        AppDatabase db = UmweltAktuellApplication.getDatabaseHelper().getDatabase();
        final LocationConfigDao dao = db.locationConfigDao();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    LocationConfig config = dao.getLocationForId(locationId);
                    callback.databaseResult(config);
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the request from the stored config: identity and coordinates are copied first, then
     * warnings and infos are appended in the fixed order of the checks below. That order is what
     * appears in the request lists. A flag that reads false simply adds nothing, so a config with
     * no flags and no stations yields empty warning and info lists.
     */
    public static Question buildQuestion(LocationConfig config) {
        Question question = new Question();

        question.setWzId(config.getWzId());
        question.setWzName(config.getWzName());
        question.setLabel(config.getLabel());
        question.setLat(config.getLat());
        question.setLon(config.getLon());

        // The eleven warning typegroups checked here match the ones getWarningList reads from
        // preferences for the push slots.
        List<Warning> warnings = new ArrayList<>();
        if (config.getConfigurationWarning("hww")) {
            warnings.add(buildWarning("hww"));
        }
        if (config.getConfigurationWarning("ozw")) {
            warnings.add(buildWarning("ozw"));
        }
        if (config.getConfigurationWarning("wso")) {
            warnings.add(buildWarning("wso"));
        }
        if (config.getConfigurationWarning("gh")) {
            warnings.add(buildWarning("gh"));
        }
        if (config.getConfigurationWarning("wsb")) {
            warnings.add(buildWarning("wsb"));
        }
        if (config.getConfigurationWarning("sd")) {
            warnings.add(buildWarning("sd"));
        }
        if (config.getConfigurationWarning("ss")) {
            warnings.add(buildWarning("ss"));
        }
        if (config.getConfigurationWarning("gg")) {
            warnings.add(buildWarning("gg"));
        }
        if (config.getConfigurationWarning("st")) {
            warnings.add(buildWarning("st"));
        }
        if (config.getConfigurationWarning("h")) {
            warnings.add(buildWarning("h"));
        }
        if (config.getConfigurationWarning("uv")) {
            warnings.add(buildWarning("uv"));
        }
        question.setWarnings(warnings);

        // Several info keys here (weather, hochwasser and the lw* group) are read through
        // getConfigurationWarning, while lowwater, ozon, wbi and po7001 to po7008 are read through
        // getConfigurationInfo; each key is looked up in the store its call names.
        List<Info> infos = new ArrayList<>();
        if (config.getConfigurationWarning("weather")) {
            infos.add(buildInfo("weather"));
        }
        if (config.getConfigurationWarning("hochwasser")) {
            infos.add(buildInfo("hochwasser"));
        }
        // Lueb stations come after hochwasser; only active ones are added, and a null or empty
        // list adds nothing.
        if (config.getChoosenLuebStations() != null && config.getChoosenLuebStations().size() > 0) {
            infos.addAll(buildLuebInfo(config.getChoosenLuebStations()));
        }
        if (config.getConfigurationInfo("lowwater")) {
            infos.add(buildInfo("lowwater"));
        }
        if (config.getConfigurationInfo("ozon")) {
            infos.add(buildInfo("ozon"));
        }
        if (config.getConfigurationInfo("wbi")) {
            // The forest fire station id is appended to the typegroup, so a config whose station
            // id is 7 sends "wbi7" rather than plain "wbi".
            infos.add(buildInfo("wbi" + config.getForestFireStationId()));
        }
        if (config.getConfigurationWarning("lwall")) {
            infos.add(buildInfo("lwall"));
        }
        if (config.getConfigurationWarning("lwallv")) {
            infos.add(buildInfo("lwallv"));
        }
        if (config.getConfigurationWarning("lwamm")) {
            infos.add(buildInfo("lwamm"));
        }
        if (config.getConfigurationWarning("lwwfk")) {
            infos.add(buildInfo("lwwfk"));
        }
        if (config.getConfigurationWarning("lwbva")) {
            infos.add(buildInfo("lwbva"));
        }
        if (config.getConfigurationWarning("lwbvaw")) {
            infos.add(buildInfo("lwbvaw"));
        }
        if (config.getConfigurationWarning("lwbvao")) {
            infos.add(buildInfo("lwbvao"));
        }
        if (config.getConfigurationWarning("lwchg")) {
            infos.add(buildInfo("lwchg"));
        }
        if (config.getConfigurationWarning("lwchgo")) {
            infos.add(buildInfo("lwchgo"));
        }
        if (config.getConfigurationWarning("lwbgd")) {
            infos.add(buildInfo("lwbgd"));
        }
        if (config.getConfigurationInfo("po7001")) {
            infos.add(buildInfo("po7001"));
        }
        if (config.getConfigurationInfo("po7002")) {
            infos.add(buildInfo("po7002"));
        }
        if (config.getConfigurationInfo("po7003")) {
            infos.add(buildInfo("po7003"));
        }
        if (config.getConfigurationInfo("po7004")) {
            infos.add(buildInfo("po7004"));
        }
        if (config.getConfigurationInfo("po7005")) {
            infos.add(buildInfo("po7005"));
        }
        if (config.getConfigurationInfo("po7006")) {
            infos.add(buildInfo("po7006"));
        }
        if (config.getConfigurationInfo("po7007")) {
            infos.add(buildInfo("po7007"));
        }
        if (config.getConfigurationInfo("po7008")) {
            infos.add(buildInfo("po7008"));
        }
        // Hnd stations are appended last, after all flag-based infos, again only the active ones.
        if (config.getChoosenHndStations() != null && config.getChoosenHndStations().size() > 0) {
            infos.addAll(buildHndInfo(config.getChoosenHndStations()));
        }
        question.setInfos(infos);

        return question;
    }

    /**
     * Every warning is sent with the same fixed warnstufe 2 and vorabinfo 1; nothing per location
     * changes these values.
     */
    private static Warning buildWarning(String warningName) {
        Warning warning = new Warning();
        warning.setTypegroup(warningName);
        warning.setWarnstufe(2);
        warning.setVorabinfo(1);
        return warning;
    }

    private static Info buildInfo(String infoName) {
        Info info = new Info();
        info.setTypegroup(infoName);
        return info;
    }

    /**
     * Inactive stations are skipped, so the result can be empty even when the input list is not.
     */
    private static List<Info> buildLuebInfo(List<LuebStation> choosenLuebStations) {
        List<Info> out = new ArrayList<>();

        for (LuebStation station : choosenLuebStations) {
            if (station.isActive()) {
                Info info = new Info();
                info.setTypegroup(station.getTypegroup());
                out.add(info);
            }
        }
        return out;
    }

    private static List<Info> buildHndInfo(List<HndStation> choosenHndStations) {
        List<Info> out = new ArrayList<>();

        for (HndStation station : choosenHndStations) {
            if (station.isActive()) {
                Info info = new Info();
                info.setTypegroup(station.getTypegroup());
                out.add(info);
            }
        }
        return out;
    }

    /**
     * Duplicates are detected with HndStation.equals. The loop does not stop at the first match,
     * but the outcome is the same. The config's station list must not be null, since it is
     * iterated directly.
     */
    public static void addHndStation(Context context, LocationConfig locationConfig, HndStation station) {
        boolean contained = false;
        for (HndStation contentStation : locationConfig.getChoosenHndStations()) {
            if (contentStation.equals(station)) {
                contained = true;
            }
        }

        // Only a new station is marked active and appended. The list returned by the getter is
        // changed in place, so the caller's LocationConfig reflects the addition immediately,
        // while the database write happens later on its own thread. An already present station is
        // neither changed nor written.
        if (!contained) {
            station.setActive(true);
            List<HndStation> hndStationList = locationConfig.getChoosenHndStations();
            hndStationList.add(station);
            LocationConfigHelper.updateLocationHndStations(context, locationConfig.getId(), hndStationList);
        }
    }

    /**
     * Unlike the add path, matching uses pgnr equality, not equals, and stops after the first
     * match. The list is written back even when nothing was removed. Each stored station needs a
     * non-null pgnr, because equals is called on it.
     */
    public static void removeHndStation(Context context, LocationConfig locationConfig, HndStation station) {
        Iterator<HndStation> iterator = locationConfig.getChoosenHndStations().iterator();
        while (iterator.hasNext()) {
            HndStation contentStation = iterator.next();
            if (contentStation.getPgnr().equals(station.getPgnr())) {
                iterator.remove();
                break;
            }
        }
        LocationConfigHelper.updateLocationHndStations(context, locationConfig.getId(), locationConfig.getChoosenHndStations());
    }

    /**
     * Same duplicate check and in-place append as addHndStation. It returns the same instance it
     * received, so callers can chain on it.
     */
    public static LocationConfig addLuebStation(Context context, LocationConfig locationConfig, LuebStation station) {
        boolean contained = false;
        for (LuebStation contentStation : locationConfig.getChoosenLuebStations()) {
            if (contentStation.equals(station)) {
                contained = true;
            }
        }

        if (!contained) {
            station.setActive(true);
            List<LuebStation> luebStationList = locationConfig.getChoosenLuebStations();
            luebStationList.add(station);
            LocationConfigHelper.updateLocationLuebStations(context, locationConfig.getId(), luebStationList);
        }

        return locationConfig;
    }

    /**
     * Matches with equals and has no break, so every equal entry is removed, not just the first.
     * The list is persisted even if nothing matched.
     */
    public static LocationConfig removeLuebStation(Context context, LocationConfig locationConfig, LuebStation station) {
        Iterator<LuebStation> iterator = locationConfig.getChoosenLuebStations().iterator();
        while (iterator.hasNext()) {
            LuebStation contentStation = iterator.next();
            if (contentStation.equals(station)) {
                iterator.remove();
            }
        }

        LocationConfigHelper.updateLocationLuebStations(context, locationConfig.getId(), locationConfig.getChoosenLuebStations());
        return locationConfig;
    }

    /**
     * Reads "hndCount" plus the location id, then one "hndId" key per index. For example,
     * hndCount3 = 2 reads hndId30 and hndId31. A missing id entry becomes an empty string, and a
     * count of 0 or absent returns null instead of an empty list.
     */
    public static List<String> getPgNrList(SharedPreferences sharedPrefs, int locationId) {
        int stationCount = sharedPrefs.getInt("hndCount" + locationId, 0);
        if (stationCount > 0) {
            List<String> pegelStations = new ArrayList<>();

            for (int counter = 0; counter < stationCount; counter++) {
                pegelStations.add(sharedPrefs.getString("hndId" + locationId + counter, ""));
            }
            return pegelStations;
        }
        return null;
    }

    /**
     * Convenience overload that reads the default SharedPreferences before delegating.
     */
    public static List<String> getPgNrList(Context context, int locationId) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return getPgNrList(sharedPrefs, locationId);
    }

    /**
     * Mirrors getPgNrList with the "hndName" prefix, so the names come back at the same indices as
     * the numbers; it likewise returns null when no count is stored.
     */
    public static List<String> getPgNameList(SharedPreferences sharedPrefs, int locationId) {
        int stationCount = sharedPrefs.getInt("hndCount" + locationId, 0);
        if (stationCount > 0) {
            List<String> pegelStations = new ArrayList<>();

            for (int counter = 0; counter < stationCount; counter++) {
                pegelStations.add(sharedPrefs.getString("hndName" + locationId + counter, ""));
            }
            return pegelStations;
        }
        return null;
    }

    public static List<String> getPgNameList(Context context, int locationId) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return getPgNameList(sharedPrefs, locationId);
    }

    /**
     * Scans fixed slots 1 to 3, not the database. A slot produces a Location only if at least one
     * of its warning flags is true and "disabled" plus the slot number is not true. For example,
     * with ozw2 true and disabled2 absent, slot 2 yields one Location built from WZ_ID2, WZ_NAME2,
     * LABEL2, LAT2 and LON2 with a single ozw warning. Missing string keys become empty strings.
     */
    public static List<Location> getPushQuestionConfiguration(Context context) {
        SharedPreferences configPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        List<Location> locationList = new ArrayList<>();

        for (int counter = 1; counter <= 3; counter++) {
            List<de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning> warningList = getWarningList(configPrefs, counter);

            if (warningList != null && warningList.size() > 0 && !configPrefs.getBoolean("disabled" + counter, false)) {
                Location location = new Location();
                location.setWzId(configPrefs.getString("WZ_ID" + counter, ""));
                location.setWzName(configPrefs.getString("WZ_NAME" + counter, ""));
                location.setLabel(configPrefs.getString("LABEL" + counter, ""));
                location.setLat(configPrefs.getString("LAT" + counter, ""));
                location.setLon(configPrefs.getString("LON" + counter, ""));
                location.setWarnings(warningList);

                locationList.add(location);
            }
        }

        return locationList;
    }

    /**
     * Each preference key is the typegroup followed by the slot number, e.g. "uv3" for slot 3. The
     * result is always a non-null list, possibly empty. Its warnings are a different Warning type
     * than buildQuestion's and carry only a typegroup, with no level or vorabinfo.
     */
    private static List<de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning> getWarningList(SharedPreferences sharedPreferences, int slot) {
        List<de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning> warningList = new ArrayList<>();

        de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning warning;

        if (sharedPreferences.getBoolean("hww" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("hww");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("ozw" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("ozw");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("wso" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("wso");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("gh" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("gh");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("wsb" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("wsb");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("sd" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("sd");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("ss" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("ss");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("gg" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("gg");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("st" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("st");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("h" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("h");
            warningList.add(warning);
        }

        if (sharedPreferences.getBoolean("uv" + slot, false)) {
            warning = new de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning();
            warning.setTypegroup("uv");
            warningList.add(warning);
        }

        return warningList;
    }
}
