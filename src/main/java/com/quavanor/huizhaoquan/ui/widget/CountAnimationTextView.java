/*
 * Animates its text as an integer counting from a start value to an end value, by default over
 * 1000 ms, and paints the text with a horizontal gradient between two attribute colors.
 * animateValue starts the shared ValueAnimator only when no run is in progress. The update
 * listener writes each value as text, formatted when formatter is set, and the start and end
 * callbacks toggle the animating flag and pass the current animated value to an optional
 * AnimationListener.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.soldador.pig.R;

import java.text.DecimalFormat;

public class CountAnimationTextView extends AppCompatTextView  {

    private ValueAnimator animator;
    private AnimationListener listener;
    private boolean animating = false;
    private int startColor;
    private int endColor;
    private DecimalFormat formatter;

    public CountAnimationTextView(Context context) {
        this(context, null, 0);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both colors default to colorAccent, so without these attributes the gradient is one
        // solid color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0);

        startColor = a.getColor(R.styleable.GradientTextView_startColor,
                getResources().getColor(R.color.colorAccent));
        endColor = a.getColor(R.styleable.GradientTextView_endColor,
                getResources().getColor(R.color.colorAccent));

        a.recycle();

        setupAnimator();
    }

    private void setupAnimator() {
        animator = new ValueAnimator();
        // Values are Integers from setIntValues; with no formatter, an animated value of 42
        // becomes the text 42.
        animator.addUpdateListener(valueAnimator -> super.setText(formatter == null ? String.valueOf(valueAnimator.getAnimatedValue()) : formatter.format(valueAnimator.getAnimatedValue())));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
                if (listener != null) {
                    listener.onAnimationStart(CountAnimationTextView.this.animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after cancel, so detaching the view
                // clears animating and the listener still gets an end call.
                animating = false;
                if (listener != null) {
                    listener.onAnimationEnd(CountAnimationTextView.this.animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(1000);
    }

    /**
     * Returns this so calls can be chained.
     */
    public CountAnimationTextView setDuration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public CountAnimationTextView setAnimationListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void animateValue(int start, int end) {
        // A call made while an animation is running is dropped, not queued.
        if (!animating) {
            animator.setIntValues(start, end);
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gradient runs from x=0 to the measured width of the text at this moment, along half
        // the text size. CLAMP extends the end colors beyond that width. It is rebuilt only on
        // size changes.
        Shader shader = new LinearGradient(0, getTextSize() / 2, getPaint().measureText(getText().toString()),
                getTextSize() / 2, startColor, endColor,
                Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
    }

    public interface AnimationListener {
        void onAnimationStart(Object value);

        void onAnimationEnd(Object value);
    }
}
