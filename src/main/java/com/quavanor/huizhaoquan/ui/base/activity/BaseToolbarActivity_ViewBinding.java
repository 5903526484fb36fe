package com.quavanor.huizhaoquan.ui.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import cn.soldador.pig.R;

public class BaseToolbarActivity_ViewBinding implements Unbinder {
    private BaseToolbarActivity target;

    private View closeView;

    @UiThread
    public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
        this.target = target;

        target.mToolbar = b_2.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTextView = b_2.a(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        View view;
        // One lookup of iv_close serves both the field and the close click.
        view = b_2.a(source, R.id.iv_close, "method 'close'");
        target.mCloseImageView = b_2.c(view, R.id.iv_close, "field 'mCloseImageView'", ImageView.class);
        // Kept so unbind can detach the click listener.
        closeView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.close();
            }
        });
        target.mTitleImageView = b_2.a(source, R.id.iv_title, "field 'mTitleImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToolbarActivity target = this.target;
        // A second unbind throws, since target is cleared here before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitleTextView = null;
        target.mCloseImageView = null;
        target.mTitleImageView = null;

        // The listener captures the activity, so removing it drops that reference.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
