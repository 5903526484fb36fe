/*
 * Assigns FeedBackHeplerAdapterItem's one TextView from the row by id, failing if it is absent or
 * not a TextView. unbind clears it again and throws when the binding was already cleared.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class FeedBackHeplerAdapterItem_ViewBinding implements Unbinder {
  private FeedBackHeplerAdapterItem target;

  @UiThread
  public FeedBackHeplerAdapterItem_ViewBinding(FeedBackHeplerAdapterItem target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackHeplerAdapterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes this binding single-use.
    this.target = null;

    target.mTextView = null;
  }
}
