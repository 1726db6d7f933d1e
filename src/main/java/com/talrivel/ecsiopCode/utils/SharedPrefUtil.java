/*
 * Typed put and get overloads over Android SharedPreferences, opening the file on every call
 * through MESApplication's context, so that context must be available first. Each put writes one
 * key with commit, which saves synchronously on the calling thread. Each get returns its default
 * when the key is absent.
 */
package com.talrivel.ecsiopCode.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrivel.ecsiopCode.MESApplication;

/**
 * Every value goes into one private "SETTING" preferences file.
 */
public class SharedPrefUtil {

    private static final String SETTING = "SETTING";

    private static Context getContext() {
        return MESApplication.getContext();
    }

    /**
     * The overload is chosen by the Java type of value, and a key must be read back with the type
     * it was written with; reading an int key through getValue(key, boolean) throws
     * ClassCastException.
     */
    public static void putValue(String key, int value) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putValue(String key, boolean value) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putValue(String key, String value) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putValue(String key, long value) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static int getValue(String key, int defValue) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Passing null as defValue returns null for an absent key.
     */
    public static String getValue(String key, String defValue) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static long getValue(String key, long defValue) {
        SharedPreferences sp = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    /**
     * Removes every key in the file, including all BaseClientInfo settings such as the token and
     * URL.
     */
    public static void clear() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
