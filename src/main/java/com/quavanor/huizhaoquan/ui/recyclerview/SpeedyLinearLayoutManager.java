/*
 * Linear layout manager whose smooth scrolls move at a speed set by a factor given at
 * construction. The scroller takes speedFactor / densityDpi milliseconds per pixel, so a larger
 * factor scrolls more slowly.
 */
package com.quavanor.huizhaoquan.ui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * The 100f default is always replaced by the constructor argument.
     */
    private float speedFactor  = 100f;
    public SpeedyLinearLayoutManager(Context context,float speedFactor) {
        super(context);
        this.speedFactor = speedFactor;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroller takes its direction toward the target from this layout manager, so
                // it follows the manager's orientation and reverse setting.
                return SpeedyLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            // This returns the milliseconds it takes to
            // scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // With speedFactor 100 on a 480 dpi screen, each pixel takes about 0.21 ms, so
                // 1000 pixels take about 208 ms.
                return speedFactor / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


}
