/*
 * Serializable holder of four nullable integer class values plus a map of extra named entries,
 * with plain accessors and no logic.
 */
package de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos;

import java.util.HashMap;
import java.util.Map;

public class KlassenWCm implements java.io.Serializable {

    /**
     * All four values are boxed Integer, so an absent value stays null, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer klasse1;

    private Integer klasse2;

    private Integer klasse3;

    private Integer klasse4;

    /**
     * Unbestimmte Elemente.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Integer getKlasse1() {
        return klasse1;
    }

    public void setKlasse1(Integer klasse1) {
        this.klasse1 = klasse1;
    }

    public Integer getKlasse2() {
        return klasse2;
    }

    public void setKlasse2(Integer klasse2) {
        this.klasse2 = klasse2;
    }

    public Integer getKlasse3() {
        return klasse3;
    }

    public void setKlasse3(Integer klasse3) {
        this.klasse3 = klasse3;
    }

    public Integer getKlasse4() {
        return klasse4;
    }

    public void setKlasse4(Integer klasse4) {
        this.klasse4 = klasse4;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds to the live map, and a repeated name overwrites the earlier value. There is no setter
     * that replaces the whole map.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
