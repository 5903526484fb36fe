// Stand-in for the OpenInstall SDK (not served): it records that it was started.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {

    private static Context context;
    private static boolean debug;

    private OpenInstall() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
