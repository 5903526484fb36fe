/*
 * Reads and writes strings in one private preferences file named by spName. The context is taken
 * from Application.getInstance() once, when the class first loads. Touching this class before
 * Application.onCreate has set the instance leaves the context null for every call.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavanor.huizhaoquan.Application;

public class SpUtils {

    private static String spName = "SP2Util";
    private static Context context = Application.getInstance();

    public static boolean putString(String key, String value) {
        SharedPreferences sp =
                context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // commit writes synchronously and returns whether the write succeeded, unlike the apply
        // calls in AppSettings.
        return edit.commit();
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        String string = defaultValue;
        // A value stored under this key with another type makes getString throw
        // ClassCastException; the catch then returns defaultValue.
        try {
            string = sp.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }
}
