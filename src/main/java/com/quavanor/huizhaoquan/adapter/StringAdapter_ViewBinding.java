/*
 * Attaches StringAdapter's text view when constructed and detaches it on unbind; the target is
 * held only between those two calls.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class StringAdapter_ViewBinding implements Unbinder {
    private StringAdapter target;

    @UiThread
    public StringAdapter_ViewBinding(StringAdapter target, View source) {
        this.target = target;

        // Throws if the root view lacks an R.id.text view of type TextView.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StringAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating.
        this.target = null;

        target.mTextView = null;
    }
}
