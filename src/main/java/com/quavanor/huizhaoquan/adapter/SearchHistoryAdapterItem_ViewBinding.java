/*
 * Finds the tv_name TextView in the row view and stores it on the SearchHistoryAdapterItem; unbind
 * clears that reference again.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class SearchHistoryAdapterItem_ViewBinding implements Unbinder {
  private SearchHistoryAdapterItem target;

  @UiThread
  public SearchHistoryAdapterItem_ViewBinding(SearchHistoryAdapterItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or is not a TextView, so a mismatched
    // layout fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapterItem target = this.target;
    // A second unbind throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
