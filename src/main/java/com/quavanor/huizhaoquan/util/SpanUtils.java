/*
 * Builds one spannable text from SpanBean parts.
 */
package com.quavanor.huizhaoquan.util;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.quavanor.huizhaoquan.model.SpanBean;

public class SpanUtils {

    /** Shows the parts one after another, each in its colour; a part with a runnable is clickable. */
    public static void setSpans(TextView textView, SpanBean[] spans) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (final SpanBean span : spans) {
            int start = text.length();
            text.append(span.getText());
            // A colour resource of 0 keeps the view's current text colour.
            final int color = span.getColorRes() == 0 ? textView.getCurrentTextColor()
                    : ContextCompat.getColor(textView.getContext(), span.getColorRes());
            // Each range runs from the old length to the new one, so the parts never overlap.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (span.getRunnable() != null) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        span.getRunnable().run();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(color);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Clicks reach the spans only if the TextView has a movement method such as
        // LinkMovementMethod; none is set here.
        textView.setText(text);
    }
}
