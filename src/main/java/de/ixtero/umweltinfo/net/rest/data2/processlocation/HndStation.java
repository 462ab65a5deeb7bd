/*
 * Holds one station entry as Gson maps it from JSON, plus a local active flag. Instances sort by
 * numeric distance and then by pgname. Equality and hashing use pgnr alone, so sets and maps treat
 * entries with the same pgnr as one station whatever their other fields hold.
 */
package de.ixtero.umweltinfo.net.rest.data2.processlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class HndStation implements Comparable<HndStation>, Serializable {


    @SerializedName("typegroup")
    @Expose
    private String typegroup;
    @SerializedName("pgnr")
    @Expose
    private String pgnr;
    @SerializedName("pgname")
    @Expose
    private String pgname;
    @SerializedName("gewaesser")
    @Expose
    private String gewaesser;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("lk")
    @Expose
    private String lk;
    @SerializedName("rbz")
    @Expose
    private String rbz;
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public String getPgnr() {
        return pgnr;
    }

    public void setPgnr(String pgnr) {
        this.pgnr = pgnr;
    }

    public String getPgname() {
        return pgname;
    }

    public void setPgname(String pgname) {
        this.pgname = pgname;
    }

    public String getGewaesser() {
        return gewaesser;
    }

    public void setGewaesser(String gewaesser) {
        this.gewaesser = gewaesser;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLk() {
        return lk;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }

    public String getRbz() {
        return rbz;
    }

    public void setRbz(String rbz) {
        this.rbz = rbz;
    }
    @Override
    public int compareTo(HndStation o) {
        // NOTE: composite order by distance, pgname
        int dst = Double.compare(Double.parseDouble(distance), Double.parseDouble(o.getDistance()));

        // Equal distances fall back to pgname in string order, which needs pgname to be set on
        // this station.
        return dst == 0 ? pgname.compareTo(o.getPgname()) : dst;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof HndStation) {
            // Only pgnr decides equality, and the other station's pgnr is dereferenced, so it must
            // be non-null.
            return ((HndStation)other).getPgnr().equals(pgnr);
        } else {
            return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Built from pgnr alone to stay consistent with equals; Objects.hashCode gives 0 when pgnr
        // is null.
        return Objects.hashCode(pgnr);
    }
}
