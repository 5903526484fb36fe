/*
 * Fills SuggestAapterItem's mTextView from the text view in the row; unbind drops that reference.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class SuggestAapterItem_ViewBinding implements Unbinder {
  private SuggestAapterItem target;

  @UiThread
  public SuggestAapterItem_ViewBinding(SuggestAapterItem target, View source) {
    this.target = target;

    // A missing or wrongly typed text view makes this lookup throw rather than leave the field
    // null.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestAapterItem target = this.target;
    // Calling unbind twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
