/*
 * Application subclass that prepares every process of the app: attachBaseContext installs multidex
 * first, then onCreate sets up crash reporting, statistics, share keys, the trade SDK and install
 * attribution, in that order. The instance is published through a static field, so getInstance
 * returns null until onCreate has assigned it. The channel is cached in a static field. In the
 * leak-analysis process onCreate stops right after ContextHolder.init. The install-attribution SDK
 * starts only in the main process.
 */
package com.quavanor.huizhaoquan;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.bilibili.socialize.share.core.BiliShareConfiguration;
import com.bilibili.socialize.share.core.Share;
import com.channel.reader.helper.ChannelReader;
import com.fm.openinstall.OpenInstall;
import com.quavanor.huizhaoquan.util.ContextHolder;
import com.leak.watch.LeakWatcher;
import com.stats.agent.StatsAgent;
import com.tencent.bugly.Bugly;

import timber.log.Timber;

public class Application extends android.app.Application {

    private static Application instance;
    private static String channel;

    public static Application getInstance() {
        return instance;
    }

    /**
     * Resolves lazily: first the channel ChannelReader reads from the package, and the literal
     * fallback only when that read is empty. The result is kept in the static field, so later
     * calls skip the read.
     */
    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReader.getChannel(this);
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "c1001";
        }
        return channel;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext so secondary dex files are loaded before onCreate touches
        // any class in them.
        MultiDex.install(this);
    }

    /**
     * Finds this pid among the running processes and compares its name with the package name. A
     * process started with a suffixed name, or one missing from the list, gives false.
     */
    public boolean isMainProcess() {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return getApplicationInfo().packageName.equals(processInfo.processName);
            }
        }
        return false;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        ContextHolder.init(this);
        if (LeakWatcher.isInAnalyzerProcess(this)) {
            // You should not init your app in this process.
            return;
        }
        LeakWatcher.install(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // an empty VM policy turns off the file:// URI exposure check
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // Set after the leak-analysis early return, so in that process getInstance keeps returning
        // null.
        instance = this;
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        // Calling getChannel here caches the channel before any other caller asks for it.
        StatsAgent.start(new StatsAgent.Config(this, "YOUR_STATS_APP_KEY", getChannel()));
        // Share keys are registered before Share.init builds the share configuration.
        ShareConfig.configure();
        Share.init(new BiliShareConfiguration.Builder(this).build());
        // Initialisation is asynchronous; success does nothing and failure is only logged, with no
        // retry.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                Timber.d("onFailure %d,%s ", code, msg);
            }
        });
        // Only the main process initialises install attribution, and its debug output is turned
        // off right after.
        if (isMainProcess()) {
            OpenInstall.init(this);
            OpenInstall.setDebug(false);
        }
    }
}
