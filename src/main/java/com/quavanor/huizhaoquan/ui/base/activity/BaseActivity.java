/*
 * Base activity that inflates the subclass layout, binds ButterKnife views, collects RxJava
 * subscriptions in one CompositeDisposable and reports resume and pause to StatsAgent. Swipe-back
 * starts disabled, with left-edge tracking already set. onDestroy clears the subscriptions and
 * unbinds the views before the framework teardown.
 */
package com.quavanor.huizhaoquan.ui.base.activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find its views, so this order is
        // required.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        setSwipeBackEnable(false);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    public abstract int getLayout();

    @Override
    protected void onResume() {
        super.onResume();
        com.stats.agent.StatsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.stats.agent.StatsAgent.onPause(this);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but leaves the container usable, so
            // addDisposable still works afterwards.
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        unSubscribe();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
