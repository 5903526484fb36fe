/*
 * Binds FreezeMoneyDescDialogFragment's content text view and the tv_know click, which calls know
 * through a debouncing listener. unbind clears the field, removes the listener and throws if
 * called twice.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class FreezeMoneyDescDialogFragment_ViewBinding implements Unbinder {
  private FreezeMoneyDescDialogFragment target;

  private View knowView;

  @UiThread
  public FreezeMoneyDescDialogFragment_ViewBinding(final FreezeMoneyDescDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'know'");
    // Kept so unbind can remove the click listener.
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.know();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeMoneyDescDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;

    knowView.setOnClickListener(null);
    knowView = null;
  }
}
