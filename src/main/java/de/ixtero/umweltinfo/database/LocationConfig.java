package de.ixtero.umweltinfo.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import de.ixtero.umweltinfo.database.converters.ListHndStationConverter;
import de.ixtero.umweltinfo.database.converters.ListLuebStationConverter;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.LuebStation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The unique wzId index makes a second row with the same wzId conflict, and with the DAO's REPLACE
 * inserts that conflict removes the older row instead of failing.
 */
@Entity(indices = {@Index(value = {"wzId"}, unique = true)})
public class LocationConfig implements Parcelable {
    // With autoGenerate, an id of 0 on insert lets SQLite assign the next id, which is why the
    // constructors without an id leave it at 0.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String wzId = null;
    private String wzName = null;
    private String label = null;
    private double lat;
    private double lon;
    private String forestFireStationId = null;

    // Maps a warning code to whether it is on. Hashtable rejects null keys and values, so put and
    // get throw on null. It is stored as JSON through HashtableStringBoolConverter.
    private Hashtable<String, Boolean> warnings = new Hashtable<String, Boolean>();

    private Hashtable<String, Boolean> infos = new Hashtable<String, Boolean>();

    // Stored as JSON; LocationConfigDao_Impl writes it to column choosenLuebStations.
    @ColumnInfo(name = "lueb_stat")
    @TypeConverters(ListLuebStationConverter.class)
    private List<LuebStation> choosenLuebStations = new ArrayList<LuebStation>();

    // The column name hnd_stat is the one that updateHnd writes, so renaming it here means
    // changing that query too.
    @ColumnInfo(name = "hnd_stat")
    @TypeConverters(ListHndStationConverter.class)
    private List<HndStation> choosenHndStations = new ArrayList<HndStation>();

    // Stored as JSON too: LocationConfigDao_Impl writes and reads allLuebStations and
    // allHndStations, so a config read from the database keeps them.
    @Ignore
    private List<LuebStation> allLuebStations = new ArrayList<LuebStation>();

    // Both all-station lists carry @Ignore, so Room neither writes nor reads them, and their
    // contents survive only in memory and in a Parcel.
    @Ignore
    private List<HndStation> allHndStations = new ArrayList<HndStation>();

    // Sort position: getAll orders rows by it ascending, and updateOrder changes it alone.
    private int orderNum;


    // @Ignore keeps Room from using this constructor. It sets only id, leaving the strings null,
    // the coordinates 0 and every table and list empty.
    @Ignore
    public LocationConfig(int id) {
        this.id = id;
    }

    // Takes every field but the all-station lists, which keep their empty defaults.
    public LocationConfig(int id, String wzId, String wzName, String label, double lat, double lon, String forestFireStationId, Hashtable<String, Boolean> warnings, Hashtable<String, Boolean> infos, List<LuebStation> choosenLuebStations, List<HndStation> choosenHndStations, int orderNum) {
        this.id = id;
        this.wzId = wzId;
        this.wzName = wzName;
        this.label = label;
        this.lat = lat;
        this.lon = lon;
        this.forestFireStationId = forestFireStationId;
        // The tables and lists are stored as passed, not copied, so the caller's later changes
        // show up in this config, and null tables make the flag getters throw.
        this.warnings = warnings;
        this.infos = infos;
        this.choosenLuebStations = choosenLuebStations;
        this.choosenHndStations = choosenHndStations;
        this.orderNum = orderNum;
    }

    // Reads fields in exactly the order writeToParcel writes them, so reordering either side
    // shifts every later value. Each list is created empty first because readList appends into an
    // existing list.
    protected LocationConfig(Parcel in) {
        id = in.readInt();
        wzId = in.readString();
        wzName = in.readString();
        label = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        forestFireStationId = in.readString();
        // readSerializable returns Object, so this unchecked cast relies on writeToParcel having
        // written a Hashtable at this position.
        warnings = (Hashtable<String, Boolean>) in.readSerializable();
        infos = (Hashtable<String, Boolean>) in.readSerializable();
        choosenLuebStations = new ArrayList<LuebStation>();
        in.readList(choosenLuebStations, LuebStation.class.getClassLoader());
        choosenHndStations = new ArrayList<HndStation>();
        in.readList(choosenHndStations, HndStation.class.getClassLoader());
        allLuebStations = new ArrayList<LuebStation>();
        in.readList(allLuebStations, LuebStation.class.getClassLoader());
        allHndStations = new ArrayList<HndStation>();
        in.readList(allHndStations, HndStation.class.getClassLoader());
        orderNum = in.readInt();
    }

    // Without id and stations; sets the default warning and info flags

    @Ignore
    public LocationConfig(String wzId, String wzName, String label, double lat, double lon, int orderNum) {
        this.wzId = wzId;
        this.wzName = wzName;
        this.label = label;
        this.lat = lat;
        this.lon = lon;
        this.orderNum = orderNum;

        // Of the fifteen warning codes, weather and hochwasser start off and the other thirteen
        // start on. A code absent here reads as false through getConfigurationWarning.
        this.warnings.put("weather", false);
        this.warnings.put("hochwasser", false);

        this.warnings.put("hww", true);
        this.warnings.put("ozw", true);
        this.warnings.put("wso", true);
        this.warnings.put("gh", true);
        this.warnings.put("wsb", true);
        this.warnings.put("sd", true);
        this.warnings.put("ss", true);
        this.warnings.put("gg", true);
        this.warnings.put("st", true);
        this.warnings.put("h", true);
        this.warnings.put("uv", true);

        this.warnings.put("lueb", true);
        this.warnings.put("ozon", true);

        this.infos.put("wbi", true);
    }

    // Full constructor: delegates to the twelve-value one, then sets the two all-station lists
    // that it leaves empty.
    public LocationConfig(int id, String wzId, String wzName, String label, double lat, double lon, String forestFireStationId, Hashtable<String, Boolean> warnings, Hashtable<String, Boolean> infos, List<LuebStation> choosenLuebStations, List<HndStation> choosenHndStations, List<LuebStation> allLuebStations, List<HndStation> allHndStations, int orderNum) {
        this(id, wzId, wzName, label, lat, lon, forestFireStationId, warnings, infos, choosenLuebStations, choosenHndStations, orderNum);
        this.allLuebStations = allLuebStations;
        this.allHndStations = allHndStations;
    }

    @Ignore
    public LocationConfig(int id, String wzId, String wzName, String label, double lat, double lon, int orderNum) {
        this(wzId, wzName, label, lat, lon, orderNum);
        this.id = id;
    }

    // Builds a config from a location list item. getLat and getLon are unboxed with doubleValue,
    // so a null coordinate throws NullPointerException.
    public LocationConfig(int id, de.ixtero.umweltinfo.net.rest.data2.locations.List item, int orderNum) {
        this(id, item.getWzId(), item.getWzName(), item.getLabel(), item.getLat().doubleValue(), item.getLon().doubleValue(), orderNum);
    }

    //Constructor without Id for inserting
    public LocationConfig(de.ixtero.umweltinfo.net.rest.data2.locations.List item, int orderNum) {
        this(item.getWzId(), item.getWzName(), item.getLabel(), item.getLat().doubleValue(), item.getLon().doubleValue(), orderNum);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    // Adds or overwrites one code. A null id or is_set throws, because Hashtable forbids nulls.
    public void setConfigurationWarning(String id, Boolean is_set) {
        this.warnings.put(id, is_set);
    }

    public Boolean getConfigurationWarning(String id) {
        // Unknown codes give false: on default flags, getConfigurationWarning("xyz") returns false
        // while "hww" returns true.
        return this.warnings.get(id) == null ? false : this.warnings.get(id);
    }

    public void setConfigurationInfo(String id, Boolean is_set) {
        this.infos.put(id, is_set);
    }

    public Boolean getConfigurationInfo(String id) {
        return this.infos.get(id) == null ? false : this.infos.get(id);
    }

    public String getForestFireStationId() {
        return forestFireStationId;
    }

    public void setForestFireStationId(String forestFireStationId) {
        this.forestFireStationId = forestFireStationId;
    }

    // Returns the live table, not a copy, so changes made through it reach this config.
    // updateWarnings stores such a table for one id without rewriting the rest of the row.
    public Hashtable<String, Boolean> getWarnings() {
        return warnings;
    }

    public void setWarnings(Hashtable<String, Boolean> warnings) {
        this.warnings = warnings;
    }

    public Hashtable<String, Boolean> getInfos() {
        return infos;
    }

    public void setInfos(Hashtable<String, Boolean> infos) {
        this.infos = infos;
    }

    // Returns the live list. If the column was null on load, this is Collections.emptyList, which
    // throws on add.
    public List<LuebStation> getChoosenLuebStations() {
        return choosenLuebStations;
    }

    public void setChoosenLuebStations(List<LuebStation> luebStations) {
        this.choosenLuebStations = luebStations;
    }

    public List<LuebStation> getAllLuebStations() {
        return allLuebStations;
    }

    public void setAllLuebStations(List<LuebStation> allLuebStations) {
        this.allLuebStations = allLuebStations;
    }

    public List<HndStation> getChoosenHndStations() {
        return choosenHndStations;
    }

    public void setChoosenHndStations(List<HndStation> choosenHndStations) {
        this.choosenHndStations = choosenHndStations;
    }

    public List<HndStation> getAllHndStations() {
        return allHndStations;
    }

    public void setAllHndStations(List<HndStation> allHndStations) {
        this.allHndStations = allHndStations;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the contract with the Parcel constructor: id, three strings, both
        // coordinates, station id, both tables, the four lists, then orderNum.
        parcel.writeInt(id);
        parcel.writeString(wzId);
        parcel.writeString(wzName);
        parcel.writeString(label);
        parcel.writeDouble(lat);
        parcel.writeDouble(lon);
        parcel.writeString(forestFireStationId);
        parcel.writeSerializable(warnings);
        parcel.writeSerializable(infos);
        parcel.writeList(choosenLuebStations);
        parcel.writeList(choosenHndStations);
        parcel.writeList(allLuebStations);
        parcel.writeList(allHndStations);
        parcel.writeInt(orderNum);
    }

    // Android calls CREATOR to rebuild configs from a Parcel and to allocate arrays of them.
    public static final Creator<LocationConfig> CREATOR = new Creator<LocationConfig>() {
        @Override
        public LocationConfig createFromParcel(Parcel in) {
            return new LocationConfig(in);
        }

        @Override
        public LocationConfig[] newArray(int size) {
            return new LocationConfig[size];
        }
    };
}
