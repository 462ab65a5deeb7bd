/*
 * Converts HndStation lists to and from JSON text for Room, sharing one Gson instance across
 * calls.
 */
package de.ixtero.umweltinfo.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.ixtero.umweltinfo.net.rest.data2.processlocation.HndStation;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ListHndStationConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static List<HndStation> fromJsonHndStationList(String data) {
        // A null column yields the immutable Collections.emptyList. The TypeToken keeps the
        // element type, so Gson builds HndStation objects rather than maps.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<HndStation>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String toJsonHndStationList(List<HndStation> date) {
        return gson.toJson(date);
    }
}
