/*
 * Fills WithdrawHistoryAdapterItem's five text fields from the row view and sets all of them to
 * null in unbind.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class WithdrawHistoryAdapterItem_ViewBinding implements Unbinder {
  private WithdrawHistoryAdapterItem target;

  @UiThread
  public WithdrawHistoryAdapterItem_ViewBinding(WithdrawHistoryAdapterItem target, View source) {
    this.target = target;

    // Every lookup is required. The first missing or wrongly typed view throws and leaves the
    // fields after it unset. Note that tvCold is read from tv_cold.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvCold = Utils.findRequiredViewAsType(source, R.id.tv_cold, "field 'tvCold'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHistoryAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvTime = null;
    target.tvFrom = null;
    target.tvCold = null;
    target.tvStatus = null;
    target.tvReason = null;
  }
}
