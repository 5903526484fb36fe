/*
 * Adds the required recycler view to the load-data bindings. The parent binds its views first, and
 * unbind clears this field before the parent clears its own.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class BaseListLoadDataFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
    private BaseListLoadDataFragment target;

    @UiThread
    public BaseListLoadDataFragment_ViewBinding(BaseListLoadDataFragment target, View source) {
        super(target, source);

        // Its own target copy lets this class detect a second unbind independently of the parent.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListLoadDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
