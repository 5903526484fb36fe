/*
 * Adds 5 dp on every side of every item, so neighbours end up 10 dp apart and edge items sit 5 dp
 * from the list edge.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** An even gap around every item. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context) {
        // Example: density 2 gives 10 px; the cast drops any fraction, so density 1.5 gives 7 px.
        space = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
