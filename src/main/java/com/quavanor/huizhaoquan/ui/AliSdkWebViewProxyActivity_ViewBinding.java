/*
 * Fills the activity's WebView and StateView fields from the inflated layout after the base
 * toolbar binding has run. findRequiredViewAsType throws if an id is missing or has another view
 * type. unbind nulls both fields before the base unbind.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;
import com.quavanor.huizhaoquan.ui.widget.StateView;

/**
 * Binds the WebView and state view from the layout. unbind() releases them once; a second call throws.
 */
public class AliSdkWebViewProxyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private AliSdkWebViewProxyActivity target;

    @UiThread
    public AliSdkWebViewProxyActivity_ViewBinding(AliSdkWebViewProxyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        AliSdkWebViewProxyActivity target = this.target;
        // A null target marks a binding that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mStateView = null;

        super.unbind();
    }
}
