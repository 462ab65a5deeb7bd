/*
 * Plain holder for a type group, warning level and pre-notice value that also collects extra named
 * properties in a map.
 */
package de.ixtero.umweltinfo.net.rest.data2.question;

import java.util.HashMap;
import java.util.Map;

public class Warning {

    private String typegroup;
    private Integer warnstufe;
    private Integer vorabinfo;
    /**
     * Starts as an empty map, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public Integer getWarnstufe() {
        return warnstufe;
    }

    public void setWarnstufe(Integer warnstufe) {
        this.warnstufe = warnstufe;
    }

    public Integer getVorabinfo() {
        return vorabinfo;
    }

    public void setVorabinfo(Integer vorabinfo) {
        this.vorabinfo = vorabinfo;
    }

    /**
     * Returns the live map itself, so a caller's changes show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // A second value under the same name replaces the first.
        this.additionalProperties.put(name, value);
    }

}
