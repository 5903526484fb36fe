/*
 * Puts a drawable in front of the text by turning the first of two leading spaces into an image
 * span the size of the text. Every setText goes through the override, so the image stays through
 * later text changes until the resource is set back to 0.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/** A text that may start with a small image, such as the shop's Tmall or Taobao mark. */
public class SpanTextView extends AppCompatTextView {

    private int spanImageRes;

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanImage(@DrawableRes int spanImageRes) {
        this.spanImageRes = spanImageRes;
        // Applies the current text again; it already starts with two spaces, so the prefix is not
        // added twice.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Any text set by the super constructor also takes this path, because the field is still 0
        // at that point.
        if (spanImageRes == 0 || text == null) {
            super.setText(text, type);
            return;
        }
        String plain = text.toString().startsWith("  ") ? text.toString() : "  " + text;
        SpannableString spannable = new SpannableString(plain);
        Drawable image = ContextCompat.getDrawable(getContext(), spanImageRes);
        int size = (int) getTextSize();
        // The image is a square as tall as the text size; for example, 42 px text gives a 42 by 42
        // image.
        image.setBounds(0, 0, size, size);
        spannable.setSpan(new ImageSpan(image), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable, type);
    }
}
