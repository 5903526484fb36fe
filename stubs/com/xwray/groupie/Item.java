// Stand-in for Groupie (not served): one row of a GroupAdapter, itself a group of one.
package com.xwray.groupie;

import android.support.annotation.CallSuper;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Item<VH extends ViewHolder> implements Group {

    private final Map<String, Object> extras = new HashMap<>();
    private GroupDataObserver parentDataObserver;

    public VH createViewHolder(View itemView) {
        @SuppressWarnings("unchecked")
        VH holder = (VH) new ViewHolder(itemView);
        return holder;
    }

    @CallSuper
    public void bind(VH holder, int position, List<Object> payloads,
                     OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
        holder.bind(this, onItemClickListener, onItemLongClickListener);
        bind(holder, position, payloads);
    }

    public abstract void bind(VH viewHolder, int position);

    public void bind(VH holder, int position, List<Object> payloads) {
        bind(holder, position);
    }

    public abstract int getLayout();

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("an item is a group of one, asked for " + position);
        }
        return this;
    }

    @Override
    public int getPosition(Item item) {
        return item == this ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        if (parentDataObserver == groupDataObserver) {
            parentDataObserver = null;
        }
    }

    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onItemChanged(this, 0);
        }
    }
}
