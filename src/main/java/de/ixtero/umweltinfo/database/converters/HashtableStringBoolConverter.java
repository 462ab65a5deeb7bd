/*
 * Converts flag tables to and from JSON text for Room, sharing one Gson instance across calls.
 */
package de.ixtero.umweltinfo.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Hashtable;

public class HashtableStringBoolConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static Hashtable<String, Boolean> fromJsonHashtable(String data) {
        // A null column reads as an empty, writable table. A stored JSON null, which toJson writes
        // for a null table, comes back as null.
        if (data == null) {
            return new Hashtable<String, Boolean>();
        }
        Type listType = new TypeToken<Hashtable<String, Boolean>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String toJsonHashtable(Hashtable<String, Boolean> date) {
        return gson.toJson(date);
    }
}
