package com.velvolor.applock.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvolor.applock.Constants;

/**
 * Small counters kept in the app's preferences file, such as the lock-screen ad counter.
 */
public class AppPreference {
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        preferences = context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework caches the file, so a new wrapper per call is cheap and never keeps an old
     * context.
     */
    public static AppPreference getInstance(Context context) {
        return new AppPreference(context);
    }

    public int getKeyShowAds(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setKeyShowAds(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
