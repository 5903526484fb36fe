/*
 * Adds the required back-to-top button to the list bindings. The button is bound as
 * mBackTopImageView and sends its clicks to scrollToTop through a debouncing listener. unbind
 * clears this field and listener first, then lets the parent unbind the recycler, state and
 * refresh views.
 */
package com.quavanor.huizhaoquan.ui.base.fragment;

import butterknife.internal.DebouncingOnClickListener;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class BasePageListLoadDataFragment_ViewBinding extends BaseListLoadDataFragment_ViewBinding {
    private BasePageListLoadDataFragment target;

    private View backTopView;

    @UiThread
    public BasePageListLoadDataFragment_ViewBinding(BasePageListLoadDataFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mBackTopImageView' and method 'scrollToTop'");
        target.mBackTopImageView = Utils.castView(view, R.id.iv_back_top, "field 'mBackTopImageView'", ImageView.class);
        // backTopView keeps the view, so its click listener can still be removed after
        // mBackTopImageView is nulled.
        backTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scrollToTop();
            }
        });
    }

    @Override
    public void unbind() {
        BasePageListLoadDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackTopImageView = null;

        backTopView.setOnClickListener(null);
        backTopView = null;

        super.unbind();
    }
}
