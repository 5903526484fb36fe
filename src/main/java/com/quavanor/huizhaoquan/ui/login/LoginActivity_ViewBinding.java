package com.quavanor.huizhaoquan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private LoginActivity target;

    private View view;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLoginDescTextView = b_2.b(source, R.id.tv_login_desc, "field 'mLoginDescTextView'", TextView.class);
        view = b_2.a(source, R.id.ll_login, "method 'login'");
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void a() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        target.mLoginDescTextView = null;

        view.setOnClickListener(null);
        view = null;

        super.a();
    }
}
