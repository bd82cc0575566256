/*
 * Lets Room store lists of Question objects and lists of strings as JSON text columns through one
 * shared Gson. Each to/from pair must stay symmetric so that stored values read back as equal
 * lists.
 */
package com.prilania.new_love_1723.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.new_love_1723.entitys.Question;

import java.lang.reflect.Type;
import java.util.List;

public class TestConverters {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromQuestionList(List<Question> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<Question> toQuestionList(String value) {
        // The TypeToken subclass keeps the Question element type, so Gson builds Question objects
        // rather than generic maps.
        Type listType = new TypeToken<List<Question>>() {}.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public static String fromStringList(List<String> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<String> toStringList(String value) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(value, listType);
    }
}
