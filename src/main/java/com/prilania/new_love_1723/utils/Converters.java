/*
 * Lets Room store lists of ArticleEntity.ArticleContent and lists of strings as JSON text columns,
 * with one shared Gson for both directions. Each to/from pair must stay symmetric so that a stored
 * column reads back into an equal list.
 */
package com.prilania.new_love_1723.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.new_love_1723.entitys.ArticleEntity;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromArticleContentList(List<ArticleEntity.ArticleContent> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<ArticleEntity.ArticleContent> toArticleContentList(String value) {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds ArticleContent objects rather than generic maps.
        Type listType = new TypeToken<List<ArticleEntity.ArticleContent>>() {}.getType();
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
