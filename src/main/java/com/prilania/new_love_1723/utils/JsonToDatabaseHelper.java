/*
 * Imports dialogue lines from a JSON asset into the database. The asset is read whole as UTF-8
 * text and parsed by Gson into three nested holder levels: type, titled group, and items. Each
 * item is flattened into a DialogueEntity that carries its group's type and title, and all
 * entities are inserted in one DAO call. Any exception along the way is printed and swallowed, so
 * callers get no signal. A failure before the insert stores nothing.
 */
package com.prilania.new_love_1723.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.new_love_1723.dao.DatabaseManager;
import com.prilania.new_love_1723.entitys.DialogueEntity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonToDatabaseHelper {

    // 对应JSON中的顶级列表元素
    private static class DialogueCategory {
        /**
         * Gson fills these fields by reflection, so field names must match the JSON keys. The
         * expected shape is [{"type": ..., "list": [{"title": ..., "list": [{"sex": n, "text":
         * ...}]}]}].
         */
        private String type;
        private List<DialogueSubCategory> list;

        // Getters
        public String getType() {
            return type;
        }

        public List<DialogueSubCategory> getList() {
            return list;
        }
    }

    // 对应type下的list元素
    private static class DialogueSubCategory {
        private String title;
        private List<DialogueItem> list;

        // Getters
        public String getTitle() {
            return title;
        }

        public List<DialogueItem> getList() {
            return list;
        }
    }

    // 对应最内层的list元素
    private static class DialogueItem {
        /**
         * A missing "sex" key leaves the int default of 0.
         */
        private int sex;
        private String text;

        // Getters
        public int getSex() {
            return sex;
        }

        public String getText() {
            return text;
        }
    }

    public static void importJsonToDatabase(Context context, String jsonFileName) {
        try {
            String json = loadJSONFromAsset(context, jsonFileName);
            List<DialogueCategory> categories = parseJsonData(json);
            List<DialogueEntity> dialogueEntities = convertToDialogueEntities(categories);
            saveToDatabase(context, dialogueEntities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces one entity per innermost item. For example, one category with groups of 3 and 2
     * items yields 5 entities, all with that category's type and each with its group's title. A
     * null list at any level throws a NullPointerException, which importJsonToDatabase catches, so
     * nothing is saved.
     */
    private static List<DialogueEntity> convertToDialogueEntities(List<DialogueCategory> dialogueCategories) {
        List<DialogueEntity> entities = new ArrayList<>();
        for (DialogueCategory category : dialogueCategories) {
            String type = category.getType();
            for (DialogueSubCategory subCategory : category.getList()) {
                String title = subCategory.getTitle();
                for (DialogueItem item : subCategory.getList()) {
                    DialogueEntity entity = new DialogueEntity();
                    entity.setType(type);
                    entity.setTitle(title);
                    entity.setSex(item.getSex());
                    entity.setText(item.getText());
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    private static String loadJSONFromAsset(Context context, String jsonFileName) throws IOException {
        InputStream is = context.getAssets().open(jsonFileName);

        // The buffer is sized by available() and filled with a single read before the stream is
        // closed.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();

        return new String(buffer, "UTF-8");
    }

    private static List<DialogueCategory> parseJsonData(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<DialogueCategory>>() {}.getType();
        // Gson returns null for empty or whitespace-only input, and the null then fails in the
        // flattening loop.
        return gson.fromJson(json, type);
    }


    private static void saveToDatabase(Context context, List<DialogueEntity> entities) {
        // The whole flattened list goes to the DAO in a single insert call.
        DatabaseManager.getInstance(context).getDialogueDao().insert(entities);
    }

}
