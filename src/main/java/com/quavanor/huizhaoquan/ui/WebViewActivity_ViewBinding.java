/*
 * Butter Knife binding for WebViewActivity: it binds the StateView and BridgeWebView from the
 * layout when constructed. On unbind it nulls both fields and then lets the base toolbar binding
 * clear its own views.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;
import com.quavanor.huizhaoquan.ui.widget.StateView;

public class WebViewActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    // Once unbound, the activity's mWebView is null, which the null check in onDestroy tolerates.
    target.mWebView = null;

    super.unbind();
  }
}
