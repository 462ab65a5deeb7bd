package de.ixtero.umweltinfo.net.rest.data2.question;

import java.util.List;

/**
 * One location of the infos/warnings request, with the warning and info typegroups asked for it.
 * Coordinates are boxed, so a value never set is left out of the request instead of sent as 0.
 */
public class Question {

    private String wzId;
    private String wzName;
    private String label;
    private Double lat;
    private Double lon;
    private List<Warning> warnings;
    private List<Info> infos;

    public void setWzId(String wzId) {
        this.wzId = wzId;
    }

    public void setWzName(String wzName) {
        this.wzName = wzName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public void setInfos(List<Info> infos) {
        this.infos = infos;
    }

}
