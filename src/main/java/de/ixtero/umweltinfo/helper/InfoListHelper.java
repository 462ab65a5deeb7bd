package de.ixtero.umweltinfo.helper;

import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the infos and warnings of one result location into the rows of the dashboard widgets.
 * A row is a Location that carries the wzId and wzName of the result location and the entry it
 * shows; the row views show the first info or warning of their Location. The order of the
 * service's answer is kept.
 */
public class InfoListHelper {

    /**
     * One row per warning of the typegroup. Typegroups are compared exactly, since one can be the
     * start of another ("h" and "hww").
     *
     * @param location  the result location
     * @param typegroup the warning typegroup, e.g. "hww" or "wso"
     * @return the rows, empty when the location has no such warning
     */
    public static List<Location> buildLocationWarningsList(Location location, String typegroup) {
        List<Location> rows = new ArrayList<>();
        if (location.getWarnings() != null) {
            for (Warning warning : location.getWarnings()) {
                if (typegroup.equals(warning.getTypegroup())) {
                    List<Warning> warnings = new ArrayList<>(1);
                    warnings.add(warning);
                    Location row = buildRowLocation(location);
                    row.setWarnings(warnings);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * One row per info whose typegroup starts with the type: the typegroups of stations and
     * kinds carry a suffix, e.g. "hnd" gives one row per "hnd&lt;pgnr&gt;" station, "po" one row per
     * pollen kind "po7001" to "po7008", "lw" one row per avalanche region.
     *
     * @param location the result location
     * @param type     the info type, e.g. "weather", "wbi" or "po"
     * @return the rows as a new, changeable list; empty when the location has no such info
     */
    public static List<Location> buildLocationInfosList(Location location, String type) {
        List<Location> rows = new ArrayList<>();
        for (Info info : filterInfos(location, type)) {
            List<Info> infos = new ArrayList<>(1);
            infos.add(info);
            Location row = buildRowLocation(location);
            row.setInfos(infos);
            rows.add(row);
        }
        return rows;
    }

    /**
     * All air quality infos of the location (one per area) in one Location; the dashboard sorts
     * them and builds one widget per info.
     *
     * @param location the result location
     * @param type     the info type of the air quality stations, "lueb"
     * @return a Location whose infos (possibly none) are those of the type
     */
    public static Location buildLocationAirQualityInfos(Location location, String type) {
        Location result = buildRowLocation(location);
        result.setInfos(filterInfos(location, type));
        return result;
    }

    /**
     * @param warnings the warnings to search
     * @param uuid     the uuid of the wanted warning
     * @return the first warning with this uuid, or null
     */
    public static Warning getWarningFromList(List<Warning> warnings, String uuid) {
        for (Warning warning : warnings) {
            if (warning.getUuid() != null && warning.getUuid().equals(uuid)) {
                return warning;
            }
        }
        return null;
    }

    private static List<Info> filterInfos(Location location, String type) {
        List<Info> infos = new ArrayList<>();
        if (location.getInfos() != null) {
            for (Info info : location.getInfos()) {
                if (info.getTypegroup() != null && info.getTypegroup().startsWith(type)) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    /**
     * The widgets read the location name from their rows (e.g. for the detail screens).
     */
    private static Location buildRowLocation(Location location) {
        Location row = new Location();
        row.setWzId(location.getWzId());
        row.setWzName(location.getWzName());
        return row;
    }
}
