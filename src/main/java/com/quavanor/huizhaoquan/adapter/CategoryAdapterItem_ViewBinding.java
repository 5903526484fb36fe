/*
 * Fills CategoryAdapterItem's view fields from a row view and clears them again. The constructor
 * looks up both views by id and fails if either is missing. unbind nulls the fields and may be
 * called only once per binding.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class CategoryAdapterItem_ViewBinding implements Unbinder {
  private CategoryAdapterItem target;

  @UiThread
  public CategoryAdapterItem_ViewBinding(CategoryAdapterItem target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapterItem target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.line = null;
  }
}
