/*
 * Binds and releases CouponAdapterItem's six view fields. The constructor looks up each view by id
 * under the given row and checks its type. It fails, naming the field, when a view is missing or
 * has the wrong type. unbind sets all six fields to null so the item no longer holds the row, and
 * throws if it has already been called.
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

import com.quavanor.huizhaoquan.ui.widget.SpanTextView;

public class CouponAdapterItem_ViewBinding implements Unbinder {
  private CouponAdapterItem target;

  @UiThread
  public CouponAdapterItem_ViewBinding(CouponAdapterItem target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    // The original-price view must be a SpanTextView in the layout, not just any TextView.
    target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mOriginalPriceTextView'", SpanTextView.class);
    target.mDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mDiscountedPrice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mExpirationTextView = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'mExpirationTextView'", TextView.class);
    target.mBuyTextView = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mBuyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mOriginalPriceTextView = null;
    target.mDiscountedPrice = null;
    target.iv = null;
    target.mExpirationTextView = null;
    target.mBuyTextView = null;
  }
}
