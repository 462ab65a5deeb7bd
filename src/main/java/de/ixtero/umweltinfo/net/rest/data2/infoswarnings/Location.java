package de.ixtero.umweltinfo.net.rest.data2.infoswarnings;

import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One location of the infos/warnings answer with its infos and warnings. The app also builds
 * Locations itself as list rows (push configuration, air quality sub-entries). Lat and lon are
 * kept as strings, as they come from the preferences.
 */
public class Location {

    private String wzId;
    private String wzName;
    private String label;
    private String lat;
    private String lon;
    /**
     * Start as empty lists; a list the answer leaves out stays empty.
     */
    private List<Warning> warnings = new ArrayList<>();
    private List<Info> infos = new ArrayList<>();

    /**
     * Unbestimmte Elemente.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getWzId() {
        return wzId;
    }

    public void setWzId(String wzId) {
        this.wzId = wzId;
    }

    public String getWzName() {
        return wzName;
    }

    public void setWzName(String wzName) {
        this.wzName = wzName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public List<Info> getInfos() {
        return infos;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Overwrites any earlier value under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
