/*
 * Converts dip to whole pixels with the display density, truncating the fraction: at density 1.5,
 * 10 dp gives 15 px. A null context returns -1.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtils {

    public static int dipToPx(Context context, float dpValue) {
        if (context != null) {
            return (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                            context.getResources().getDisplayMetrics());
        }
        return -1;
    }
}
