/*
 * Runs one load cycle over a ButterKnife-bound state_view and swipeRefreshLayout. loadData
 * subscribes to requestData() on io and handles the result on the main thread: it passes
 * getItems() to onLoadSuccess, shows empty or content, and always finishes with onLoadComplete to
 * stop the pull spinner. Subclasses supply requestData and may override the hooks for success,
 * emptiness and whether the empty and error views show.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.ui.widget.StateView;

import butterknife.BindView;
import cn.soldador.pig.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads its data from requestData() when the view is created and on pull to refresh, and shows
 * loading, empty, error or the content in its state view.
 */
public abstract class BaseLoadDataFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The layout from getLayoutId() must contain both ids, or binding fails.
     */
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set true by onRefresh; among the shown methods, only onLoadError sets it back to false.
     */
    protected boolean isRefresh;

    public abstract Observable<BaseResponseModel<T>> requestData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the first load, so a pull during it also goes to onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Loading shows first; the result later swaps it for content, empty or error.
        mStateView.showLoading();
        loadData();
    }

    public void loadData() {
        // Each call adds a new subscription and does not cancel one still running, so a retry or
        // pull during a load can deliver two results.
        addDisposable(requestData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // May be null; the default isDataEmpty counts only null as empty, so an empty
                    // list shows content unless a subclass overrides it.
                    T data = model.getItems();
                    // Runs before the state choice, so a subclass gets the data even when the
                    // empty view is shown.
                    onLoadSuccess(data);
                    if (isDataEmpty(data) && shouldShowEmptyView()) {
                        mStateView.showEmpty("暂无数据", R.drawable.ic_empty);
                    } else {
                        mStateView.showContent();
                    }
                    onLoadComplete();
                }, error -> {
                    // The error path also ends in onLoadComplete, so the spinner stops either way.
                    onLoadError(error);
                    onLoadComplete();
                }));
    }

    public void onLoadSuccess(T data) {
    }

    public boolean isDataEmpty(T data) {
        return data == null;
    }

    /**
     * With shouldShowErrorView false, the state view keeps whatever it showed, e.g. loading on a
     * first load that fails.
     */
    public void onLoadError(Throwable t) {
        isRefresh = false;
        if (shouldShowErrorView()) {
            // t.getMessage() can be null for exceptions without a message; retry shows loading and
            // runs loadData again.
            mStateView.showError(t.getMessage(), v -> {
                mStateView.showLoading();
                loadData();
            });
        }
    }

    public void onLoadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public boolean shouldShowEmptyView() {
        return true;
    }

    public boolean shouldShowErrorView() {
        return true;
    }

    @Override
    public void onRefresh() {
        // No showLoading here: the pull spinner stands in for it, and the current content stays
        // until the result arrives.
        isRefresh = true;
        loadData();
    }
}
