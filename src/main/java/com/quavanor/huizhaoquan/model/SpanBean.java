/*
 * Built as SpanBean.create(text).setColor(res).setRunnable(r); each setter returns the same
 * instance, which makes the chain work, and only text is fixed at creation.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.ColorRes;

/**
 * One part of a text shown by SpanUtils: its text, its colour resource and, if set, what a click on
 * it runs.
 */
public class SpanBean {

    private final String text;
    /**
     * 0 until setColor runs; Android never assigns 0 as a resource id, so 0 means no colour was
     * chosen.
     */
    private int colorRes;
    /**
     * Null until setRunnable runs, meaning the part has no click action.
     */
    private Runnable runnable;

    /**
     * Private, so instances come only from create.
     */
    private SpanBean(String text) {
        this.text = text;
    }

    public static SpanBean create(String text) {
        return new SpanBean(text);
    }

    public SpanBean setColor(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public SpanBean setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
