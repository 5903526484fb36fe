/*
 * Test support shared by the Robolectric tests: it runs a local Python HTTP server on a fixed port
 * with seed data from stubs/server, plus helpers that drive the main looper and read the UI. reset
 * must run before a test touches the app, because it replaces the server process and nulls the
 * AppDatabase and AppSettings singletons so they are rebuilt. The server Process is one static
 * shared by all calls, ended by stopServer or a JVM shutdown hook. The other helpers find
 * fragments, list Groupie items, collect visible texts, and wait by idling the main looper until a
 * condition holds or background work lands.
 */
package com.quavanor.huizhaoquan;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.fm.openinstall.OpenInstall;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.util.AppSettings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for a test and runs the main looper until a condition holds. */
public final class TestEnv {

    /**
     * Both the server's command-line argument and the base URLs that tests build point at this
     * port.
     */
    public static final int PORT = 8090;
    /**
     * The one running server, or null; every reset replaces it.
     */
    private static Process server;

    static {
        // Kills a server left running if the JVM exits without stopServer being called, for
        // example after a failing test.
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
        reset(seed -> { });
    }

    /** The same, with the server's seed data changed first. */
    public static void reset(Consumer<JsonObject> seedChange) throws Exception {
        stopServer();
        // After our own server is stopped, nothing should still accept connections here. A
        // listener at this point belongs to another process, and tests would otherwise silently
        // talk to it.
        if (listening()) {
            throw new IllegalStateException("port " + PORT + " is taken: stop the server running there");
        }
        File dir = new File("target/stub-server").getAbsoluteFile();
        dir.mkdirs();
        // The server runs from a copy under target, so the seed.json written next to it never
        // changes the files in stubs/server.
        for (String name : new String[]{"server.py", "placeholder.png"}) {
            Files.copy(new File("stubs/server", name).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8")).getAsJsonObject();
        // The change is applied to the parsed seed in memory, so each reset starts again from the
        // unchanged stubs/server/seed.json. A test that alters one field gets it back at the next
        // reset.
        seedChange.accept(seed);
        Files.write(new File(dir, "seed.json").toPath(), seed.toString().getBytes("UTF-8"));
        OpenInstall.setInstallData("");
        // The port is the script's only argument, and both stdout and stderr go to
        // target/stub-server.log, which serverLog reads back.
        server = new ProcessBuilder("python3", new File(dir, "server.py").getPath(), String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        // Polls up to 100 times at 50 ms, so at most about five seconds, until the port accepts a
        // connection.
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(50);
        }
        // Nulling the static instance fields makes the next getInstance call build new objects.
        clearStatic(AppDatabase.class, "instance");
        clearStatic(AppSettings.class, "instance");
    }

    public static void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            // waitFor makes sure the process has ended and released the port before reset checks
            // it again.
            server.waitFor();
            server = null;
        }
    }

    private static boolean listening() {
        // A successful TCP connect is taken to mean a server is listening; the socket is closed
        // again straight away.
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        // Looks the field up by name on exactly the given class, so a renamed field fails with
        // NoSuchFieldException rather than being skipped.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** What the server stand-in printed so far. */
    public static String serverLog() throws IOException {
        return new String(Files.readAllBytes(new File("target/stub-server.log").toPath()), "UTF-8");
    }

    /** Signs in the server's seed user 10001 (60000 coins) by storing it as the local user. */
    public static User signInSeedUser() {
        User user = new User();
        user.setUserid("10001");
        user.setNickname("老用户");
        user.setMoney(60000);
        user.setFreeze_money("5");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insertUser(user);
        return user;
    }

    /** Waits for a fragment of the given type to show in the activity. */
    public static <T extends Fragment> T awaitFragment(FragmentActivity activity, Class<T> type) throws Exception {
        await(() -> findFragment(activity.getSupportFragmentManager(), type) != null);
        return findFragment(activity.getSupportFragmentManager(), type);
    }

    /** Clicks and lets the click settle: ButterKnife's click debouncing re-enables clicks on the main looper. */
    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the given type, searched through child fragment managers too. */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment whose view is not yet created is not returned, but its child fragments
            // are still searched if it is added. The search is depth first, in manager order.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? findFragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The items of a Groupie list, in adapter order. */
    public static List<Item> items(RecyclerView recyclerView) {
        // Works only with a GroupAdapter; any other adapter fails with ClassCastException.
        GroupAdapter adapter = (GroupAdapter) recyclerView.getAdapter();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Counts the items that are instances of the given type, subclasses included; an empty list
     * gives 0.
     */
    public static int count(RecyclerView recyclerView, Class<?> type) {
        int count = 0;
        for (Item item : items(recyclerView)) {
            count += type.isInstance(item) ? 1 : 0;
        }
        return count;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Uses the same traversal as StartApp.printTexts: hidden subtrees are skipped and only
        // non-empty texts are kept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether Glide has finished loading a picture into the view. */
    public static boolean loaded(ImageView view) {
        // A new target over the view reads back the request Glide stored on it, so no load is
        // started. The result is false when no load was begun or it is still running.
        Request request = new DrawableImageViewTarget(view).getRequest();
        return request != null && request.isComplete();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second limit is real wall-clock time, while each round advances the looper's own
        // clock by 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition runs on the test thread after each idle round; a null result counts as
            // false.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The short real sleep gives threads outside the looper, such as network calls, time
            // to post their results.
            Thread.sleep(20);
        }
    }

    /** Lets pending background work reach the main thread. */
    public static void settle() throws Exception {
        // Ten rounds of idling and a 30 ms sleep take about 300 ms, then one last idle delivers
        // results posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }
}
