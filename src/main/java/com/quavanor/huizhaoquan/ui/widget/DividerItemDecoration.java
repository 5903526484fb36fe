/*
 * Draws the support library divider for the given orientation, using the supplied drawable in
 * place of the theme's default divider.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The support library's divider, drawn with the given drawable. */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        setDrawable(divider);
    }
}
