// Stand-in for the analytics agent (no registry serves it): it keeps the started configuration
// and counts the screens resumed and paused, and sends nothing anywhere.
package com.stats.agent;

import android.content.Context;

public final class StatsAgent {

    private static Config config;
    private static int resumed;
    private static int paused;

    private StatsAgent() {
    }

    public static void start(Config startConfig) {
        config = startConfig;
    }

    public static void onResume(Context context) {
        if (config != null) {
            resumed++;
        }
    }

    public static void onPause(Context context) {
        if (config != null) {
            paused++;
        }
    }

    public static final class Config {
        final Context context;
        final String appKey;
        final String channel;

        public Config(Context context, String appKey, String channel) {
            this.context = context.getApplicationContext();
            this.appKey = appKey;
            this.channel = channel;
        }
    }
}
