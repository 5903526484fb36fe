/*
 * Runs the app under Robolectric the way a launcher would and reports what ends up on screen. It
 * resets the test environment, asks the package manager for the app's launcher activity, builds
 * it, and then follows each activity it starts in turn through follow and nextStarted. A guide
 * screen, if reached, is saved as a picture and left through its start button. The final screen is
 * saved to target/screen.png, and its texts and those of any showing dialogs go to standard
 * output. The server started by TestEnv.reset is stopped at the end.
 */
package com.quavanor.huizhaoquan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app's start: `mvn test -Dtest=StartApp` (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestEnv.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        // The intent is limited to this app's package so that only its own MAIN/LAUNCHER
        // activities match. The same intent is handed to the activity, so getIntent looks like a
        // real launch.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty result ends the run quietly, because Robolectric has already created the
        // Application by this point.
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity in the manifest yet: the Application alone was started.");
            return;
        }
        // Only the first match is started when the manifest declares several launchers.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        activity = follow(activity);
        if (activity instanceof com.quavanor.huizhaoquan.ui.GuideActivity) {
            show(activity, "target/screen-guide.png");
            activity.findViewById(cn.soldador.pig.R.id.tv_start).performClick();
            activity = follow(activity);
        }
        show(activity, "target/screen.png");
        // This list holds every dialog shown during the run, including ones already dismissed,
        // hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Dialog over it:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        TestEnv.stopServer();
    }

    private static Activity follow(Activity activity) throws Exception {
        // Thirty rounds of idling the main looper and sleeping 100 ms give background work about
        // three seconds of real time to post results. Each round moves on to at most one newly
        // started activity, so a chain such as splash, then guide, then main is followed step by
        // step.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            activity = nextStarted(activity);
        }
        return activity;
    }

    private static Activity nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so the same start is never handled
        // twice.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // An implicit intent has no component, and a class that cannot be loaded is skipped too.
        // In both cases the current activity stays the one reported.
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            return activity;
        }
    }

    private static void show(Activity activity, String file) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The native graphics mode chosen on the class is what gives the PNG real pixels.
        root.draw(new Canvas(bitmap));
        File png = new File(file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so returning here skips all of its children as
        // well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty texts are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
