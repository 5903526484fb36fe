/*
 * Fills ViewHistoryAdapterItem's six view fields from whichever row layout was inflated and clears
 * them in unbind. Every lookup is optional, so a view that is absent from the layout leaves its
 * field null rather than throwing. This lets one binder serve both the date row and the coupon
 * row.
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

public class ViewHistoryAdapterItem_ViewBinding implements Unbinder {
  private ViewHistoryAdapterItem target;

  @UiThread
  public ViewHistoryAdapterItem_ViewBinding(ViewHistoryAdapterItem target, View source) {
    this.target = target;

    // An id that exists but points to a view of another class still throws, because the lookup
    // casts to the requested type.
    target.mTitleTextView = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mOriginalPriceTextView = Utils.findOptionalViewAsType(source, R.id.tv_original_price, "field 'mOriginalPriceTextView'", SpanTextView.class);
    target.mDiscountedPrice = Utils.findOptionalViewAsType(source, R.id.tv_discounted_price, "field 'mDiscountedPrice'", TextView.class);
    target.iv = Utils.findOptionalViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.mDateTextView = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'mDateTextView'", TextView.class);
    target.mExpirationTextView = Utils.findOptionalViewAsType(source, R.id.tv_expiration, "field 'mExpirationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mOriginalPriceTextView = null;
    target.mDiscountedPrice = null;
    target.iv = null;
    target.mDateTextView = null;
    target.mExpirationTextView = null;
  }
}
