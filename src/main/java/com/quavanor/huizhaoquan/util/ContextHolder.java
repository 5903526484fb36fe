/*
 * Keeps the application context of whatever context init receives, so an activity passed in is not
 * retained.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;

public class ContextHolder {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
