/*
 * Binds LoginActivity's description text view and makes the ll_login view call login through a
 * debouncing click listener, after the superclass binds its own views. unbind nulls the field,
 * removes the listener and then calls the superclass; a second call throws IllegalStateException
 * because target is already null.
 */
package com.quavanor.huizhaoquan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private LoginActivity target;

    /**
     * Held only so unbind can detach the listener; this view is not stored in any activity field.
     */
    private View loginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLoginDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'mLoginDescTextView'", TextView.class);
        loginView = Utils.findRequiredView(source, R.id.ll_login, "method 'login'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        target.mLoginDescTextView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        super.unbind();
    }
}
