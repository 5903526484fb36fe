/*
 * Connects BaseToolbarActivity's fields to its views. The constructor looks up the required
 * toolbar and close view and the optional title views, and sends clicks on the close view to
 * close() through a debouncing listener. unbind nulls every field and that listener, and it may
 * run only once.
 */
package com.quavanor.huizhaoquan.ui.base.activity;

import butterknife.internal.DebouncingOnClickListener;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class BaseToolbarActivity_ViewBinding implements Unbinder {
    private BaseToolbarActivity target;

    private View closeView;

    @UiThread
    public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        View view;
        // iv_close is looked up as required because close() is bound to it, even though its field
        // is marked optional.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        target.mCloseImageView = Utils.castView(view, R.id.iv_close, "field 'mCloseImageView'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.mTitleImageView = Utils.findOptionalViewAsType(source, R.id.iv_title, "field 'mTitleImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToolbarActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mCloseImageView = null;
        target.mTitleImageView = null;

        // closeView is kept separately, so its listener can still be removed after the target's
        // fields are cleared.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
