/*
 * Turns the load-data fragment into a list screen. onViewCreated creates the item list and calls
 * initRecyclerView, which takes the adapter and layout manager from subclasses. Each successful
 * load adds its data to items, clearing them first on a refresh, and then reports a full change to
 * the adapter.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListLoadDataFragment<T> extends BaseLoadDataFragment<List<T>> implements BaseRecyclerAdapter.OnItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    @Override
    public void onItemClick(View v, int position) {

    }

    protected List<T> items;
    protected BaseRecyclerAdapter<T> adapter;
    protected RecyclerView.LayoutManager layoutManager;

    @Override
    public void onLoadSuccess(List<T> data) {
        super.onLoadSuccess(data);
        // isRefresh is reset after use, so later loads add to the list. For example, a refresh of
        // 10 items followed by another page of 10 gives 20.
        if (isRefresh) {
            items.clear();
        }
        isRefresh = false;
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isDataEmpty(List<T> data) {
        // Null and zero-size lists both count as empty.
        return data == null || data.size() == 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items = new ArrayList<>();
        initRecyclerView();
    }

    public void initRecyclerView() {
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        layoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public abstract BaseRecyclerAdapter<T> createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();
}
