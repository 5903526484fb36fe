/*
 * Fills WithdrawAdapterItem's two text fields from the row view and sets them to null in unbind.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class WithdrawAdapterItem_ViewBinding implements Unbinder {
  private WithdrawAdapterItem target;

  @UiThread
  public WithdrawAdapterItem_ViewBinding(WithdrawAdapterItem target, View source) {
    this.target = target;

    // Both views are required, so a layout without tv_gold_value or tv_gold_flag throws here.
    target.tvGoldValue = Utils.findRequiredViewAsType(source, R.id.tv_gold_value, "field 'tvGoldValue'", TextView.class);
    target.tvGoldFlag = Utils.findRequiredViewAsType(source, R.id.tv_gold_flag, "field 'tvGoldFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAdapterItem target = this.target;
    // A second unbind throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldValue = null;
    target.tvGoldFlag = null;
  }
}
