/*
 * Shows short toasts through one shared Toast. The first call builds it from the application
 * context. Later calls replace its text and duration and show it again, so rapid calls update one
 * toast instead of stacking new ones. cancel drops the shared toast so the next call builds a
 * fresh one. Creating a Toast needs a Looper, so callers should use the main thread.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static boolean cancelFirst = false;

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void show(final Context context, final int resId) {
        showRes(context, resId,
                Toast.LENGTH_SHORT);
    }

    private static void showRes(final Context context, final int resId, final int duration) {
        String text = context.getResources().getText(resId).toString();
        showText(context, text, duration);
    }

    public static void show(final Context context, final CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    private static void showText(final Context context, final CharSequence text, final int duration) {
        if (cancelFirst)
            cancel();

        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text,
                    duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
