/*
 * Binds DebugActivity's RecyclerView on top of the base toolbar activity binding and undoes both
 * on unbind.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class DebugActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private DebugActivity target;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        // The base class bindings are set up before this class's list view is looked up.
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DebugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // The subclass field is cleared before super.unbind, the reverse of construction order; a
        // second unbind throws at the null check above before reaching super.
        super.unbind();
    }
}
