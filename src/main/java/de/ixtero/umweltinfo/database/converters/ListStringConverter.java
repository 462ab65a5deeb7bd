/*
 * Room converter pair in which, for example, the list of "a" and "b" is stored as the text
 * ["a","b"] and parsed back into a list.
 */
package de.ixtero.umweltinfo.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Converts string lists to and from JSON.
 */
public class ListStringConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static List<String> fromJsonStringList(String data) {
        // Null input returns the immutable empty list, so callers cannot add to it, while the text
        // null parses to null.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public static String toJsonStringList(List<String> date) {
        return gson.toJson(date);
    }
}
