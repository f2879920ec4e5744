package com.bralemex.landlord.android.util;

import android.content.SharedPreferences;

import com.bralemex.landlord.android.MyApplication;

/**
 * 偏好设置类
 */
public class Preferences {

    private static Preferences instance = null;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private Preferences() {
        MyApplication app = MyApplication.getInstance();
        prefs = app.getApplicationContext().getSharedPreferences("BRALEMEX_CONFIG", 0);
        editor = prefs.edit();
        editor.apply();
    }

    public synchronized static Preferences getInstance() {
        if(instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    /**
     * 保存字符串型键值对
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    /**
     * 读取字符串型键值对
     * @param key
     * @return
     */
    public String getString(String key) {
        return getStringOrDefault(key, null);
    }

    /**
     * 读取字符串型键值对, 若没有找到指定键, 返回指定的默认值
     * @param key
     * @param defaultValue
     * @return
     */
    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 读取整型键值对, 若没有找到指定键, 返回指定的默认值
     * @param key
     * @param defaultValue
     * @return
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 保存长整型键值对
     * @param key
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    /**
     * 保存布尔型键值对
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * 读取布尔型键值对, 若没有找到指定键, 返回指定的默认值
     * @param key
     * @param defaultValue
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
