/*
 * Lays out a RecyclerView as header rows, then the base adapter's data rows, then footer rows.
 * With H headers, D items and F footers, the positions are [0,H), [H,H+D) and [H+D,H+D+F). Header
 * and footer rows use view types 101 and 102 and show the caller's View inside a FrameLayout
 * holder, while every other position goes to the base adapter. With a GridLayoutManager, header
 * and footer rows span the full width. Every position calculation reads the sizes of headerViews
 * and footerViews.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends BaseRecyclerAdapter<T> {
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();



    /**
     * Only a GridLayoutManager gets the span lookup; other layout managers are left as they are.
     */
    public HeaderFooterAdapter(Context context, List<T> datas, RecyclerView.LayoutManager layoutManager) {
        super(context, datas);
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager lm = ((GridLayoutManager) layoutManager);
            lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The lookup reads the list sizes at layout time, so a footer added later is
                    // still full width. For example, with 3 spans a footer takes 3 and a data row
                    // takes 1.
                    return isHeader(i) || isFooter(i) ? lm.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public T getItem(int position) {
        // Turns an adapter position into a data index by subtracting the header count, and uses 0
        // when the position falls inside the header block. For example, with 2 headers position 5
        // reads datas index 3 and position 1 reads index 0.
        position = position - headerViews.size() >= 0 ? position - headerViews.size() : 0;
        return datas.get(position);
    }

    public void addFooter(View footer) {
        // A footer that is already listed is ignored, so a View is never listed twice.
        if (!footerViews.contains(footer)) {
            footerViews.add(footer);
            // This runs after the add, so the new last position is the total count minus one. For
            // example, 0 headers, 10 items and a first footer give position 10.
            notifyItemInserted(headerViews.size() + datas.size() + footerViews.size() - 1);
        }
    }

    public void removeFooter(View footer) {
        if (footerViews.contains(footer)) {
            // The position is computed and announced before the removal because indexOf needs the
            // footer to still be in the list.
            notifyItemRemoved(headerViews.size() + datas.size() + footerViews.indexOf(footer));
            footerViews.remove(footer);
        }
    }

    public boolean hasFooter() {
        return footerViews.size() > 0;
    }

    public boolean isHeader(int position) {
        return position < headerViews.size();
    }

    private boolean isFooter(int position) {
        return position >= headerViews.size() + datas.size();
    }




    @Override
    public int getItemCount() {
        return headerViews.size() + datas.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter must never return 101 or 102, or onCreateViewHolder would give those
        // rows a frame holder.
        return isHeader(position) ? 101 : isFooter(position) ? 102 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v;
        switch (holder.getItemViewType()) {
            case 101:
                v = headerViews.get(position);
                bindFrame((FrameViewHolder) holder, v);
                break;
            case 102:
                // The footer index is the position minus the data and header counts. For example,
                // 1 header, 10 items and position 12 give footer index 1.
                int itemPosition = position - datas.size() - headerViews.size();
                v = footerViews.get(itemPosition);
                bindFrame((FrameViewHolder) holder, v);
                break;
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 101:
            case 102:
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                // Full width with wrapped height lets the hosted header or footer View decide the
                // row's height.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLayout.setLayoutParams(lp);
                return new FrameViewHolder(frameLayout);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    private void bindFrame(FrameViewHolder holder, View v) {
        // A View can have only one parent, so addView would throw IllegalStateException if the
        // View were still attached to an earlier holder's frame.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        // A recycled holder may still hold another header or footer, so that view is removed
        // first.
        holder.container.removeAllViews();
        holder.container.addView(v);
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        public FrameViewHolder(View itemView) {
            super(itemView);
            // The item view must be a FrameLayout, which onCreateViewHolder always supplies for
            // these types.
            container = (FrameLayout) itemView;
        }
    }
}
