/*
 * Binds the state view and swipe-refresh layout of BaseLoadDataFragment. Both are required, so a
 * layout missing either one fails at bind time. unbind clears both fields and nulls target, so
 * calling it again throws IllegalStateException.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.StateView;

public class BaseLoadDataFragment_ViewBinding implements Unbinder {
    private BaseLoadDataFragment target;

    @UiThread
    public BaseLoadDataFragment_ViewBinding(BaseLoadDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLoadDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mSwipeRefreshLayout = null;
    }
}
