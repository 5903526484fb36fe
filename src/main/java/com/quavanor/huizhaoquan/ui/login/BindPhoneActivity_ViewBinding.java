/*
 * Wires BindPhoneActivity to its layout: each annotated field receives the matching view, found by
 * ID and checked for type. The send and bind views get click listeners that call sendCode and
 * bindPhone. The superclass binds its own views first. unbind reverses all of this, nulling the
 * fields and removing the listeners before handing over to the superclass, and throws if called
 * twice.
 */
package com.quavanor.huizhaoquan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private BindPhoneActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views.
     */
    private View sendView;
    private View bindView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvCodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'tvCodeDesc'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etCode'", EditText.class);
        // The view is looked up once and serves both as the tvSend field, cast to Button, and as
        // the click source, so field and listener refer to the same view.
        sendView = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'sendCode'");
        target.tvSend = Utils.castView(sendView, R.id.tvSend, "field 'tvSend'", Button.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire two
        // send or bind requests.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode();
            }
        });
        bindView = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'bindPhone'");
        target.tvBind = Utils.castView(bindView, R.id.tv_bind, "field 'tvBind'", TextView.class);
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindPhone();
            }
        });
        target.ivDeletePhone = Utils.findRequiredViewAsType(source, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
        target.ivDeleteCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_code, "field 'ivDeleteCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        target.imageView = null;
        target.tvCodeDesc = null;
        target.etPhone = null;
        target.viewLine = null;
        target.etCode = null;
        target.tvSend = null;
        target.tvBind = null;
        target.ivDeletePhone = null;
        target.ivDeleteCode = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through target.
        sendView.setOnClickListener(null);
        sendView = null;
        bindView.setOnClickListener(null);
        bindView = null;

        // Called last, so the superclass clears its own bindings after this class's.
        super.unbind();
    }
}
