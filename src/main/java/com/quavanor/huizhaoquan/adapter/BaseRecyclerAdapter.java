/*
 * Generic RecyclerView adapter that hands each row's layout and display to an AdapterItem.
 * onCreateViewHolder makes a fresh AdapterItem per holder, inflates its layout and lets it find
 * its views. onBindViewHolder then passes that AdapterItem each item shown in the holder. View
 * types come from the two-argument getItemViewType, and one optional listener receives row clicks.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter whose rows are AdapterItems, one made by createAdapterItem() per view holder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public abstract AdapterItem<T> createAdapterItem();

    /**
     * By default every row is type 0; a subclass overrides this to vary layouts through
     * getLayoutRes(viewType).
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one new AdapterItem per holder, so any state it keeps follows the holder as it
        // is recycled across positions.
        AdapterItem<T> item = createAdapterItem();
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(viewType), parent, false);
        item.bindViews(view);
        return new ItemViewHolder<>(view, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this unchecked cast always holds.
        ItemViewHolder<T> itemHolder = (ItemViewHolder<T>) holder;
        itemHolder.item.bind(context, position, getItem(position), holder.getItemViewType());
        // The listener is set on every bind, so a recycled holder drops an earlier listener when
        // none is set now. The position is read at click time: a row moved since binding reports
        // where it is now, and a removed row reports -1 (NO_POSITION).
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : view -> onItemClickListener.onItemClick(view, holder.getAdapterPosition()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        final AdapterItem<T> item;

        ItemViewHolder(View itemView, AdapterItem<T> item) {
            super(itemView);
            this.item = item;
        }
    }
}
