/*
 * Draws the image, then, if the tag is enabled and has text, a red square in the top left corner
 * with the text centred in white. Both setters redraw at once.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** An image with an optional tag, such as a rank number, in its top left corner. */
public class SimpleTagImageView extends AppCompatImageView {

    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tagEnable;
    private String tagText;

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tagPaint.setColor(Color.parseColor("#FF4A4A"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, so the tag grows with the user's font scale; the side of the square is
        // twice this size.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTagEnable(boolean tagEnable) {
        this.tagEnable = tagEnable;
        invalidate();
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagEnable && tagText != null) {
            // Example: at scaledDensity 3 the text is 36 px and the square is 72 px wide.
            float size = textPaint.getTextSize() * 2;
            canvas.drawRect(0, 0, size, size, tagPaint);
            // The baseline sits below the centre by half of ascent plus descent. That sum is
            // negative, so the glyphs come out centred vertically rather than sitting above the
            // middle.
            canvas.drawText(tagText, size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
