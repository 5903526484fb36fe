/*
 * Converts sp to pixels using the context's metrics, so the font scale counts: 14 sp at scaled
 * density 2 gives 28 px.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
