/*
 * A LinearLayout styled only through a theme attribute; no XML attributes are passed, so all of
 * its look comes from that style.
 */
package com.quavanor.huizhaoquan.ui.widget.indicator;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of page icons inside an IconPageIndicator, styled by the given theme attribute. */
public class IconContainer extends LinearLayout {

    public IconContainer(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
