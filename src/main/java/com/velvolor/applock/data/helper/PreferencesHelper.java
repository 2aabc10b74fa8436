/*
 * Thin injectable wrapper over one SharedPreferences instance. Every write goes through apply,
 * which updates the in-memory values at once and saves to disk in the background. When a key is
 * absent, reads return an empty string, false or 0.
 */
package com.velvolor.applock.data.helper;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferencesHelper {
    private final SharedPreferences preferences;

    @Inject
    public PreferencesHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The getters return the same empty string, false or 0 for a missing key as for a stored one,
     * so use this method to tell the two cases apart.
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value){
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }


    public int getInt(String key){
        return preferences.getInt(key, 0);
    }

    public void clear(){
        // Removes every key in this preferences file, including keys written by any other code
        // that shares the same instance.
        preferences.edit().clear().apply();
    }


}
