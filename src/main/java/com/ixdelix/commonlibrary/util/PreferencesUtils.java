/*
 * Reads and writes String, int, long and boolean values in one private SharedPreferences file
 * named by TABNAME, through a static application context. init must run before any getter or
 * setter, because each of them first calls checkInit, which throws until a context is stored. Each
 * put opens its own editor and commits synchronously, returning whether the write succeeded.
 */
package com.ixdelix.commonlibrary.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences工具类
 */
public class PreferencesUtils {

    private static final String TABNAME = "user_tab";
    /**
     * Holds the application context rather than an activity, so this static field does not keep a
     * screen alive; it stays null until init runs.
     */
    private static Context context;

    public static void init(Application application){
        context = application.getApplicationContext();
    }

    /**
     * 保存字符串
     *
     * @param key   保存时的key
     * @param value 保存时的value
     */
    public static boolean putString(String key, String value) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString(key, value);
        // commit writes to storage before it returns, so this call blocks the calling thread until
        // the value is persisted.
        return editor.commit();
    }

    public static String getString(String key, String defValue) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        // If a key was stored with another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return pre.getString(key, defValue);

    }

    public static int getInt(String key, int defValue) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        return pre.getInt(key, defValue);

    }

    public static String getString(String key) {
        // A missing key returns null here, not an empty string.
        return getString(key, null);
    }

    public static boolean putInt(String key, int value) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static long getLong(String key, long defaultV) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        return pre.getLong(key, defaultV);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultV) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        return pre.getBoolean(key, defaultV);
    }

    public static boolean putLong(String key, long value) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    private static void checkInit() {

        if (context == null) {
            // Thrown as a NullPointerException, so any access before init fails at once with this
            // message.
            throw new NullPointerException("PreferencesUtils mast init , Context mast not null");
        }

    }

    public static boolean putBoolean(String key, boolean value) {
        checkInit();
        SharedPreferences pre = context.getSharedPreferences(TABNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pre.edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }


}
