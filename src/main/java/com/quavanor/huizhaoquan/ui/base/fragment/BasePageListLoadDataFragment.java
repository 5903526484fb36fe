/*
 * Adds page-by-page loading to the list fragment. A scroll listener waits until scrolling stops
 * with the last item in view, then adds a loading footer and calls loadData one second later. A
 * successful load increments page and sets noMoreData when fewer than 10 items arrive. Completion
 * or an error removes the footer and clears the loading flag. A back-to-top button appears after
 * about 108 dp of scrolling and smooth-scrolls to position 0 when tapped. Subclasses must supply a
 * HeaderFooterAdapter and a LinearLayoutManager.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.util.DensityUtils;
import com.quavanor.huizhaoquan.adapter.HeaderFooterAdapter;

import java.util.List;

public abstract class BasePageListLoadDataFragment<T> extends BaseListLoadDataFragment<T> {
    @BindView(R.id.iv_back_top)
    ImageView mBackTopImageView;

    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Stops a second page load from starting while one is pending. It is set when the delayed load
     * is scheduled and cleared in onLoadComplete or onLoadError.
     */
    private boolean loading = false;
    protected int page = 0;
    protected boolean noMoreData = false;
    private View footerView;
    protected HeaderFooterAdapter<T> pageAdapter;
    /**
     * Running sum of vertical scroll deltas, used to decide whether the back-to-top button shows.
     */
    private int scrollDistance = 0;

    private void createScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            int visibleItemCount;

            int totalItemCount;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                visibleItemCount = mRecyclerView.getChildCount();
                totalItemCount = mRecyclerView.getLayoutManager().getItemCount();
                firstVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Idle at the end of the list: show the footer and load the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (totalItemCount - visibleItemCount) == firstVisibleItem) {
                    if (!noMoreData && !loading) {
                        loading = true;
                        if (!pageAdapter.hasFooter())
                            pageAdapter.addFooter(footerView);
                        new Handler().postDelayed(() -> loadData(), 1000);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollDistance += dy;
                int gap = DensityUtils.dipToPx(getActivity(), 108.0F);
                if (scrollDistance > gap) {
                    mBackTopImageView.setVisibility(View.VISIBLE);
                } else {
                    mBackTopImageView.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onLoadError(Throwable t) {
        super.onLoadError(t);
        loading = false;
        if (pageAdapter.hasFooter()) {
            pageAdapter.removeFooter(footerView);
        }
    }

    @Override
    public void onLoadSuccess(List<T> data) {
        // Set before super.onLoadSuccess updates the list. A page of 7 items means no further page
        // is fetched.
        noMoreData = data.size() < 10;
        super.onLoadSuccess(data);
        page++;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();

        // The cast fails unless createAdapter returns a HeaderFooterAdapter.
        pageAdapter = (HeaderFooterAdapter<T>) adapter;
        footerView = View.inflate(getActivity(), R.layout.item_loading_footer, null);
        createScrollListener();
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean shouldShowEmptyView() {
        return items.size() == 0;
    }

    @Override
    public boolean shouldShowErrorView() {
        return items.size() == 0;
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        loading = false;
        if (pageAdapter.hasFooter())
            pageAdapter.removeFooter(footerView);
    }

    @Override
    public void onDestroyView() {
        mRecyclerView.removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 0;
    }

    @OnClick(R.id.iv_back_top)
    public void scrollToTop() {
        layoutManager.smoothScrollToPosition(mRecyclerView, null, 0);
    }

}
