/*
 * Shows a two-button prompt dialog sized to 80% of the screen width. The to_bind button dismisses
 * it and runs the supplied callback, while no_need only dismisses it. Both show and dismiss do
 * nothing once the owning activity is finishing.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldador.pig.R;

public class BindMobileHintDialog extends Dialog {

    private Activity activity;
    /**
     * May be null, in which case the bind button only dismisses the dialog.
     */
    private Runnable bindCallback;

    public BindMobileHintDialog(Activity context, Runnable callback) {
        super(context, R.style.dialog_Theme);
        activity = context;
        bindCallback = callback;
    }

    @Override
    public void dismiss() {
        if (!activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_mobile_hint);
        ButterKnife.bind(this);

        // For a 1080 px wide display this gives 864 px, and the height follows the content.
        int windowWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80);
        getWindow().setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.to_bind)
    void onBindClicked() {
        // The callback runs after this call even when the dismiss was skipped because the activity
        // is finishing.
        dismiss();
        if (bindCallback != null) {
            bindCallback.run();
        }
    }

    @OnClick(R.id.no_need)
    void onNoNeedClicked() {
        dismiss();
    }

    @Override
    public void show() {
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
