/*
 * Fills HotSearchAdapterItem's icon, title and subtitle fields from the row by id. Each view is
 * required and type-checked, so a layout missing any of them fails when bound, with the field's
 * name in the message. unbind clears all three fields and throws if they were already cleared.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class HotSearchAdapterItem_ViewBinding implements Unbinder {
  private HotSearchAdapterItem target;

  @UiThread
  public HotSearchAdapterItem_ViewBinding(HotSearchAdapterItem target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first turns a second unbind into the exception above.
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
