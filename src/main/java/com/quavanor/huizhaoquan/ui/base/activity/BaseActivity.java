package com.quavanor.huizhaoquan.ui.base.activity;

import a.a.b.b_2;
import a.a.b.c_2;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    private Unbinder mUnbinder;
    private b_2 mCompositeDisposable = new b_2();

    protected void addDisposable(c_2 d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new b_2();
        }
        mCompositeDisposable.a(d);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        // Swipe-back starts disabled. Subclasses turn it on when wanted.
        setSwipeBackEnable(false);
        // left edge only
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
    }

    /**
     * The layout must contain every view the subclass binds.
     */
    public abstract int getLayout();

    @Override
    protected void onResume() {
        super.onResume();
        com.g.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.g.a.b_2.a(this);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.c();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions stop before views are unbound, so late results never reach cleared fields.
        unSubscribe();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
