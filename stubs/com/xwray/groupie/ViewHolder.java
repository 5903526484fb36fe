// Stand-in for Groupie (not served): the holder of one item's view; it wires the item's clicks.
package com.xwray.groupie;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

public class ViewHolder extends RecyclerView.ViewHolder {

    private Item item;

    public ViewHolder(View rootView) {
        super(rootView);
    }

    public void bind(final Item item, final OnItemClickListener onItemClickListener,
                     final OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        itemView.setOnClickListener(onItemClickListener == null ? null
                : view -> onItemClickListener.onItemClick(this.item, view));
        itemView.setOnLongClickListener(onItemLongClickListener == null ? null
                : view -> onItemLongClickListener.onItemLongClick(this.item, view));
    }

    public Map<String, Object> getExtras() {
        return item.getExtras();
    }
}
