/*
 * The row contract for BaseRecyclerAdapter: choose a layout per view type, find its views once
 * after inflation, then fill them for each item.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;

/**
 * One row of a BaseRecyclerAdapter: its layout, the views it finds in it, and how it shows an item.
 */
public interface AdapterItem<T> {

    int getLayoutRes(int viewType);

    void bindViews(View root);

    void bind(Context context, int adapterPosition, T item, int viewType);
}
