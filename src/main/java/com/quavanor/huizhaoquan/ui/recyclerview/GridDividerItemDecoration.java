/*
 * Reserves gaps around grid cells whose holders carry the "isInset" extra and fills those gaps
 * with one solid color. getItemOffsets gives each flagged cell a bottom gap of the full divider
 * size and splits the side gaps by column so every cell gives up the same width. onDraw later
 * paints the bands between each flagged child's own bounds and its decorated bounds. Both go
 * through isInset, so unflagged cells get neither space nor paint, and both require a
 * GridLayoutManager whose children are groupie ViewHolders.
 */
package com.quavanor.huizhaoquan.ui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xwray.groupie.ViewHolder;

/**
 * 带有边框的分割线，暂时只支持RecyclerView的GridLayoutManager布局方式
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = GridDividerItemDecoration.class.getSimpleName();

    /**
     * Gap width in pixels; it is also the whole bottom gap of every flagged cell.
     */
    private final int dividerSize;
    private final Paint dividerPaint;
    private boolean reverseLayout = false;

    public GridDividerItemDecoration(@ColorInt int color, @Dimension int dividerSize) {
        dividerPaint = new Paint();
        dividerPaint.setColor(color);

        this.dividerSize = dividerSize;
    }

    /**
     * Only holders with the "isInset" flag set get offsets and borders, and a missing flag counts
     * as false. Every child holder must be a ViewHolder, or the cast throws ClassCastException.
     */
    private boolean isInset(View view, RecyclerView parent) {
        ViewHolder holder = (ViewHolder) parent.getChildViewHolder(view);
        boolean isInset = Boolean.TRUE.equals(holder.getExtras().get("isInset"));
        return isInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isInset(view, parent)) {
            // Both casts throw ClassCastException unless the RecyclerView uses a
            // GridLayoutManager.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            // Spans are counted in units of the cell's own span size. A cell that takes 2 of 4
            // spans sees 2 columns, and its spanIndex 2 becomes column 1.
            float spanSize = layoutParams.getSpanSize();
            float spanCounts = ((float) gridLayoutManager.getSpanCount()) / spanSize;
            float column = ((float) layoutParams.getSpanIndex()) / spanSize;

            float left;
            float right;
            if (reverseLayout) {
                left = dividerSize * ((spanCounts - column) / spanCounts);
                right = dividerSize * ((column + 1) / spanCounts);
            } else {
                // Left grows and right shrinks by dividerSize divided by the column count per
                // column, so each cell loses the same total width. With 3 columns and dividerSize
                // 12, column 0 gets 0 and 8, column 1 gets 4 and 4, and column 2 gets 8 and 0, so
                // adjacent cells leave 8 + 4 = 12 between them.
                left = dividerSize * (column / spanCounts);
                right = dividerSize * ((spanCounts - column - 1) / spanCounts);
            }

            // Truncating to int can leave a gap a pixel short when dividerSize is not a multiple
            // of the column count.
            outRect.left = (int) left;
            outRect.right = (int) right;
            // Only a bottom gap is reserved, never a top one, so each horizontal line comes from
            // the bottom band of the cell above it.
            outRect.bottom = dividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            if (isInset(child, parent)) {
                // 旋转后的边界有误差
                if (child.getTranslationX() != 0 || child.getTranslationY() != 0) {
                    // A moving child gets its whole decorated rectangle filled instead.
                    // Decorations drawn in onDraw sit beneath the item views, so the child covers
                    // the middle and only the gap area shows.
                    c.drawRect(layoutManager.getDecoratedLeft(child),
                            layoutManager.getDecoratedTop(child),
                            layoutManager.getDecoratedRight(child),
                            layoutManager.getDecoratedBottom(child),
                            dividerPaint
                    );
                    continue;
                }

                // The right and bottom bands of the parent's last child stretch to the parent's
                // width, which fills the empty rest of a partly filled final row.
                final boolean last = (i == childCount - 1);

                // Past the check above, both translations are zero, so these sums equal the
                // untranslated edges.
                final float precessedTop = child.getTop() + child.getTranslationY();
                final float precessedBottom = child.getBottom() + child.getTranslationY();
                final float precessedRight = layoutManager.getDecoratedRight(child) + child.getTranslationX();

                // 左边
                c.drawRect(layoutManager.getDecoratedLeft(child) + child.getTranslationX(), precessedTop,
                        child.getLeft() + child.getTranslationX(), precessedBottom, dividerPaint);

                // 右边是最后一个，等于View的宽度
                c.drawRect(child.getRight() + child.getTranslationX(), precessedTop,
                        last ? Math.max(precessedRight, parent.getWidth()) : precessedRight, precessedBottom, dividerPaint);

                // 下
                c.drawRect(layoutManager.getDecoratedLeft(child) + child.getTranslationY(), precessedBottom,
                        last ? Math.max(precessedRight, parent.getWidth()) : precessedRight,
                        layoutManager.getDecoratedBottom(child) + child.getTranslationY(), dividerPaint);
            }
        }
    }
}
