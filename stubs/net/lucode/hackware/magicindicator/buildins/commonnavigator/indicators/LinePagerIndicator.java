// Stand-in for MagicIndicator (not served): a line at the bottom, under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    private View titleView;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the first colour is used; the library blends between colours as pages scroll.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Jumps straight under the title, unlike the library, which slides the line as pages scroll.
     */
    @Override
    public void onPageSelected(View titleView) {
        this.titleView = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleView == null) {
            return;
        }
        float left = titleView.getLeft();
        float right = titleView.getRight();
        if (mode == MODE_WRAP_CONTENT) {
            left += titleView.getPaddingLeft();
            right -= titleView.getPaddingRight();
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
