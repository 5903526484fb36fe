/*
 * A vertical, centred overlay holding a progress bar, a message with an optional icon above it,
 * and a retry button. Each show method goes through show, which makes the overlay visible and sets
 * all three children, so nothing from the previous state lingers. showContent and hide both just
 * remove the overlay.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers the content while it loads, when it is empty or when loading failed; gone when the
 * content shows.
 */
public class StateView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button retryButton;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable, so touches on the overlay stop here instead of reaching the content
        // underneath.
        setClickable(true);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        retryButton = new Button(context);
        retryButton.setText("重试");
        addView(progressBar);
        addView(messageView);
        addView(retryButton);
    }

    public void showLoading() {
        // Shows only the spinner, with no message, icon or retry button.
        show(true, null, 0, null);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty(String message, @DrawableRes int icon) {
        show(false, message, icon, null);
    }

    public void showError(String message, View.OnClickListener retry) {
        // The retry button appears only when a listener is given; a null listener hides it.
        show(false, message, 0, retry);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String message, int icon, View.OnClickListener retry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        messageView.setText(message);
        // An icon of 0 clears any drawable left from an earlier state.
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        retryButton.setVisibility(retry == null ? GONE : VISIBLE);
        retryButton.setOnClickListener(retry);
    }
}
