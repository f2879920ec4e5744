/*
 * Thin Gson wrappers. toJson serializes through one shared instance that writes null fields, and
 * parseList turns a JSON array string into an ArrayList of a given class.
 */
package com.bralemex.landlord.android.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {
    private static Gson gson = null;

    static {
        if (gson == null) {
            // serializeNulls makes toJson write null fields as "name":null instead of leaving them
            // out.
            gson = new GsonBuilder().serializeNulls().create();
        }
    }

    /**
     * 将Object(类)转成json字符串
     *
     * @return String 转换过的的json字符串
     */
    public static String toJson(Object src) {
        String json = null;
        if (gson != null) {
            json = gson.toJson(src);
        }
        return json;
    }

    //通过调用第三方Gson,吧String 转换成Obejct
    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        // Parses into a list of JsonObject first and then converts each element with cls, so the
        // input must be an array of objects. For example, "[{...},{...}]" yields two elements.
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjectList = gson.fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();

        for (JsonObject jsonObject : jsonObjectList) {
            Gson gson2 = new Gson();
            arrayList.add(gson2.fromJson(jsonObject, cls));
        }

        return arrayList;
    }
}
