/*
 * Fills TodayBuyAdapterItem's five views from the row view and clears them again in unbind.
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

public class TodayBuyAdapterItem_ViewBinding implements Unbinder {
  private TodayBuyAdapterItem target;

  @UiThread
  public TodayBuyAdapterItem_ViewBinding(TodayBuyAdapterItem target, View source) {
    this.target = target;

    // Each lookup is required. The first id that is missing from the layout, or that points to the
    // wrong view class, throws and leaves the later fields unset.
    target.mSalesVolumeTextView = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mSalesVolumeTextView'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayBuyAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // setting the fields to null a second time.
    this.target = null;

    target.mSalesVolumeTextView = null;
    target.iv = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
