// Stand-in for the OpenInstall SDK (not served): it records that it was started and hands back no
// install data, unless a test sets the data.
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private static Context context;
    private static boolean debug;
    private static String installData = "";

    private OpenInstall() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(installData));
    }

    /** For tests: the install data that getInstall hands back. */
    public static void setInstallData(String data) {
        installData = data;
    }
}
