/*
 * Shows a horizontally scrolling row of icons, one per page, and marks the icon of the current
 * page as selected. setViewPager must be called first; it stores the pager and page count and
 * builds the icons through rebuildIcons. rebuildIcons then calls setCurrentItem, which throws if
 * no pager is bound. setCurrentItem selects one child and has scrollToIcon post a runnable that
 * centres that child. The pending runnable is kept in scrollRunnable so that detaching from the
 * window can cancel it and reattaching can post it again.
 */
package com.quavanor.huizhaoquan.ui.widget.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.util.DensityUtils;

public class IconPageIndicator extends HorizontalScrollView {

    /**
     * Holds one child per page, and a child's index equals its page number; scrollToIcon and
     * setCurrentItem both rely on this.
     */
    private final IconContainer iconContainer;
    private int currentItem;
    /**
     * The pending centring scroll, or null once it has run.
     */
    private Runnable scrollRunnable;
    private ViewPager viewPager;
    /**
     * Set only by setViewPager; it decides how many icons rebuildIcons creates.
     */
    private int pageCount;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        iconContainer = new IconContainer(context, R.attr.vpiIconPageIndicatorStyle);
        // Wrap-content width lets the row grow wider than this view so it can scroll; when it is
        // narrower, it sits centred.
        addView(
                iconContainer,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER));
    }

    // Smoothly scrolls so that the icon of the given page ends up centered.
    private void scrollToIcon(int page) {
        // The view is captured now, but its position is read only when the runnable runs.
        final View iconView = iconContainer.getChildAt(page);
        // Only the newest request is kept, so any earlier pending scroll is cancelled.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = () -> {
            // Left edge minus half the spare width. With left 300, icon width 60 and view width
            // 200: 300 - 70 = 230, which puts the icon's centre (330) at the view's centre (230 +
            // 100).
            int scrollDistance = iconView.getLeft() - (getWidth() - iconView.getWidth()) / 2;
            smoothScrollTo(scrollDistance, 0);
            // Cleared after running so onAttachedToWindow does not replay a finished scroll.
            scrollRunnable = null;
        };
        post(scrollRunnable);
    }

    public void rebuildIcons() {
        iconContainer.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView iconView = new ImageView(getContext(), null, R.attr.vpiIconPageIndicatorStyle);
            iconView.setImageResource(R.drawable.indicator);
            // Each icon is 20dp wide and full height, with 2dp of padding on each side.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dipToPx(getContext(), 20.0F), ViewGroup.LayoutParams.MATCH_PARENT);

            iconView.setPadding(DensityUtils.dipToPx(getContext(), 2.0F), 0, DensityUtils.dipToPx(getContext(), 2.0F), 0);
            iconContainer.addView(iconView, layoutParams);
        }
        // Keeps the selection inside the new range; currentItem 5 with 3 pages becomes 2.
        if (currentItem >= pageCount) {
            currentItem = pageCount - 1;
        }
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setViewPager(ViewPager view, int pageCount) {
        // Binding the same pager again returns early, even with a different pageCount, so the
        // icons are not rebuilt.
        if (viewPager == view) {
            return;
        }
        // Checked before any field changes, so a rejected pager leaves the old binding intact.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        this.pageCount = pageCount;
        rebuildIcons();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posts a scroll that onDetachedFromWindow cancelled before it could run.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        currentItem = item;

        // An item outside 0..childCount-1 selects nothing and scrolls nowhere.
        int tabCount = iconContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = iconContainer.getChildAt(i);
            boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToIcon(item);
            }
        }
    }
}
