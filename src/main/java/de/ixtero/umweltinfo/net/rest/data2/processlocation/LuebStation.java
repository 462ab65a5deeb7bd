/*
 * Holds one measuring location as Gson maps it from JSON, plus two local fields, a location id and
 * an active flag. Sorting is by locationName, while equality and hashing use id only.
 * toLuebStationType folds the type and locationType codes into one of three int categories.
 */
package de.ixtero.umweltinfo.net.rest.data2.processlocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LuebStation implements Comparable<LuebStation>, Serializable {

    @SerializedName("typegroup")
    @Expose
    private String typegroup;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("location_type")
    @Expose
    private String locationType;
    @SerializedName("lk")
    @Expose
    private String lk;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("rbz")
    @Expose
    private String rbz;

    /**
     * locationId and isActive carry no Gson annotations, unlike the response fields above.
     */
    private int locationId;

    private boolean isActive;

    /**
     * The three category values that toLuebStationType returns.
     */
    public static final int LAND = 0;
    public static final int STADT = 1;
    public static final int VERKEHR = 2;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(String typegroup) {
        this.typegroup = typegroup;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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
    public int compareTo(LuebStation o) {
        // Plain string order on locationName, so both stations need a non-null name.
        return getLocationName().compareTo(o.getLocationName());
    }

    /**
     * type is checked first, so "VK" gives VERKEHR (2) whatever locationType holds. Otherwise
     * locationType "ST" or "STV" gives STADT (1), and any other code gives LAND (0). type must be
     * non-null, and locationType must be non-null whenever type is not "VK".
     */
    public int toLuebStationType() {
        int result;

        if (type.equals("VK")) {
            result = LuebStation.VERKEHR;
        } else if (locationType.equals("ST") || locationType.equals("STV")) {
            result = LuebStation.STADT;
        } else {
            result = LuebStation.LAND;
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LuebStation) {
            // Only id decides equality, and the other station's id is dereferenced, so it must be
            // set.
            return ((LuebStation)other).getId().equals(id);
        } else {
            return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        // Uses id alone to match equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }

}
