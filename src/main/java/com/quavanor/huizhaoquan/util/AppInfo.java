/*
 * Static helpers that read the version name and code of an installed package from PackageManager,
 * and open this app's store listing. Lookup failures never reach the caller: an empty or unknown
 * package name gives null for the name and -1 for the code. A failed store launch is only printed.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * get versionName of app
     */
    public static String getVersionName(Context context, String packageName) {
        String version = null;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (info != null)
                    version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    /**
     * get version code of app
     */
    public static int getVersionCode(Context context, String packageName) {
        int version = -1;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                if (info != null)
                    version = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return version;
    }

    /**
     * get versionName of app
     */
    public static String getVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    /**
     * get version code of app
     */
    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * open the app's page in the market
     */
    public static void openAppMarket(Context context) {
        try {
            // Uses the market: scheme. When no installed app handles it, startActivity throws
            // ActivityNotFoundException, which the catch swallows.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
