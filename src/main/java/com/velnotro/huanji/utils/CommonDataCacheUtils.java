/*
 * Reads and writes the app's values through one SharedPreferences file, turning the picture and
 * document lists to and from JSON with a shared Gson.
 */
package com.velnotro.huanji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnotro.huanji.MyApp;
import com.velnotro.huanji.model.DocBean;
import com.velnotro.huanji.model.Pic;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's cached values, in the SharedPreferences of MyApp. The saved picture and document lists
 * are kept as JSON.
 */
public class CommonDataCacheUtils {

    private static final Gson GSON = new Gson();

    /**
     * The file is fetched on every call through MyApp.getInstance(), so any call made before
     * MyApp.onCreate has run throws NullPointerException.
     */
    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences("common_data", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static List<Pic> getPicList() {
        // The TypeToken subclass carries the element type, so Gson builds Pic objects rather than
        // maps.
        return getList("pic_list", new TypeToken<List<Pic>>() { }.getType());
    }

    public static void savePicList(List<Pic> list) {
        sp().edit().putString("pic_list", GSON.toJson(list)).apply();
    }

    public static List<DocBean> getDocList() {
        return getList("doc_list", new TypeToken<List<DocBean>>() { }.getType());
    }

    public static void saveDocList(List<DocBean> list) {
        sp().edit().putString("doc_list", GSON.toJson(list)).apply();
    }

    private static <T> List<T> getList(String key, Type type) {
        // A missing key reads as "[]", so when nothing is saved the result is an empty list and
        // the all-files screen shows 0.
        return GSON.fromJson(sp().getString(key, "[]"), type);
    }
}
