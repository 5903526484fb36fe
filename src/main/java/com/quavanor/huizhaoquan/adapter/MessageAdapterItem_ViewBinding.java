/*
 * Binds and releases MessageAdapterItem's seven view fields. Every lookup is optional, so a view
 * missing from the inflated layout leaves its field null instead of failing. This lets the same
 * binding serve both the message and the notice layouts. unbind nulls all seven fields and throws
 * if the binding was already cleared.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapterItem_ViewBinding implements Unbinder {
  private MessageAdapterItem target;

  @UiThread
  public MessageAdapterItem_ViewBinding(MessageAdapterItem target, View source) {
    this.target = target;

    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findOptionalViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findOptionalViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPromotionPrice = Utils.findOptionalViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the exception above.
    this.target = null;

    target.tvTime = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.tvPromotionPrice = null;
  }
}
