package com.quavanor.huizhaoquan;

import android.os.Looper;

import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.util.AppSettings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for a test and runs the main looper until a condition holds. */
public final class TestEnv {

    public static final int PORT = 8090;
    private static Process server;

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (server != null) {
                server.destroy();
            }
        }));
    }

    private TestEnv() {
    }

    /** A fresh server and fresh app singletons: no data is left from an earlier test. */
    public static void reset() throws Exception {
        stopServer();
        if (listening()) {
            throw new IllegalStateException("port " + PORT + " is taken: stop the server running there");
        }
        server = new ProcessBuilder("python3", new File("stubs/server/server.py").getAbsolutePath(), String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(50);
        }
        clearStatic(AppDatabase.class, "instance");
        clearStatic(AppSettings.class, "instance");
    }

    public static void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Signs in the server's seed user 10001 (balance 100) by storing it as the local user. */
    public static User signInSeedUser() {
        User user = new User();
        user.setUserid("10001");
        user.setNickname("老用户");
        user.setMoney(100);
        user.setFreeze_money("5");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insertUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending background work reach the main thread. */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }
}
