/*
 * Process-wide singleton over the default SharedPreferences that holds a user number, a
 * first-start flag and a saved-money string. A single editor is created in the constructor and
 * reused by every setter, and each setter applies asynchronously right after its put.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppSettings {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;
    private static volatile AppSettings instance;

    private AppSettings(Context context) {
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * The context passed on the first call decides which preferences are opened. Later calls
     * return that same instance whatever context they pass.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                instance = new AppSettings(context);
            }
        }
        return instance;
    }

    public void setUserNumber(String userNumber) {
        editor.putString("KEY_USER_NUMBER", userNumber);
        editor.apply();
    }

    public void setFirstStart(boolean firstStart) {
        editor.putBoolean("KEY_FIRST_START", firstStart);
        editor.apply();
    }

    public boolean isFirstStart() {
        // Defaults to true, so a fresh install reads as a first start until setFirstStart(false)
        // is stored.
        return preferences.getBoolean("KEY_FIRST_START", true);
    }

    public String getUserNumber() {
        // Null until a number has been stored.
        return preferences.getString("KEY_USER_NUMBER", null);
    }

    public void setSaveMoney(String saveMoney) {
        editor.putString("KEY_SAVE_MONEY", saveMoney);
        editor.apply();
    }

    public String getSaveMoney() {
        return preferences.getString("KEY_SAVE_MONEY", null);
    }
}
