/*
 * Looks up HotKeyAdapterItem's name TextView by id and fails when it is missing. unbind sets it
 * back to null and throws on a second call.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class HotKeyAdapterItem_ViewBinding implements Unbinder {
  private HotKeyAdapterItem target;

  @UiThread
  public HotKeyAdapterItem_ViewBinding(HotKeyAdapterItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotKeyAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field keeps the check above meaningful for later calls.
    this.target = null;

    target.tvName = null;
  }
}
