/*
 * Fills TabAdapterItem's text and image fields from tv_title and iv in the row view; unbind sets
 * them to null.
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

public class TabAdapterItem_ViewBinding implements Unbinder {
  private TabAdapterItem target;

  @UiThread
  public TabAdapterItem_ViewBinding(TabAdapterItem target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without tv_title or iv, or with other view classes
    // under those ids, throws here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdapterItem target = this.target;
    // The target is cleared before the fields, so any later unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imageView = null;
  }
}
