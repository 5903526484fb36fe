/*
 * Replacement span that draws its text as a white label on a rounded, coloured background. getSize
 * reserves the text width plus eight pixels on each side. draw fills a rectangle spanning the
 * font's ascent to descent band in the given colour. It then shrinks the paint's text to 10 sp and
 * centres the smaller text over the original width.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import cn.soldador.pig.R;

public class RoundBackgroundSpan extends ReplacementSpan {

    private Context context;
    private static int cornerRadius = 8;
    private int backgroundColor = 0;
    private int textColor = 0;

    /**
     * backgroundColor is a string for Color.parseColor, such as "#FF4400". An unparsable string
     * throws IllegalArgumentException.
     */
    public RoundBackgroundSpan(Context context, String backgroundColor) {
        this.context = context;
        this.backgroundColor = Color.parseColor(backgroundColor);
        this.textColor = context.getResources().getColor(R.color.white);
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The top and bottom are offset from the line top by the gaps between the font's top line
        // and its ascent and descent. This way the box covers the glyph band rather than the whole
        // line.
        RectF rect = new RectF(x,
                top + Math.abs(paint.getFontMetrics().ascent - paint.getFontMetrics().top),
                x + measureTextWidth(paint, text, start, end),
                top + Math.abs(paint.getFontMetrics().descent - paint.getFontMetrics().top));
        paint.setColor(backgroundColor);
        // Measured before the size change, so this is the width at the line's own text size.
        float textWidth = measureTextWidth(paint, text, start, end);
        paint.setTextSize(DisplayUtils.spToPx(context, 10.0F));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // Centres horizontally: an original width of 60 px and a shrunk width of 40 px start the
        // text 10 px right of x. The baseline is raised 6 px.
        canvas.drawText(text, start, end, x + (textWidth - measureTextWidth(paint, text, start, end)) / 2, y - 6, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is measured with the incoming paint, plus eight pixels on each side, and
        // rounded to an int.
        return Math.round(paint.measureText(text, start, end) + 8 * 2);
    }
}
