// Stand-in for the leak watcher the app starts (no registry serves it under this name);
// it hands on to LeakCanary 1.x, which does the watching.
package com.leak.watch;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public final class LeakWatcher {

    private static RefWatcher refWatcher;

    private LeakWatcher() {
    }

    public static boolean isInAnalyzerProcess(Context context) {
        return LeakCanary.isInAnalyzerProcess(context);
    }

    /** LeakCanary installs once per process; a later call gets the same watcher. */
    public static RefWatcher install(Application application) {
        if (refWatcher == null) {
            refWatcher = LeakCanary.install(application);
        }
        return refWatcher;
    }
}
