/*
 * Lays out every adapter item on each pass, row by row. A new row starts when the next item would
 * run past the right padding, and each row is as tall as its tallest item.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** Lays items out left to right, wrapping to a new line when the width is used up. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views go to scrap first, so each pass rebuilds the layout from position 0; views
        // fetched again come back from scrap.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // Example: width 300, no padding, item widths 120, 120, 120. The first two go to left
            // 0 and left 120; for the third, 240 + 120 > 300, so it moves to left 0 one row lower.
            // An item at the start of a row is never moved, so one wider than the row stays there
            // and overflows.
            if (left + childWidth > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            left += childWidth;
            // The tallest item so far in the row sets the row height, which becomes the step down
            // at the next wrap.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
