/*
 * Wires the dialog's no_need and to_bind views in a given view tree to its click handlers, and
 * detaches them again on unbind, which may run only once.
 */
package com.quavanor.huizhaoquan.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class BindMobileHintDialog_ViewBinding implements Unbinder {
  private BindMobileHintDialog target;

  private View noNeedView;

  private View toBindView;

  /**
   * Both views must exist in source. Each gets a debouncing listener that drops rapid repeat
   * clicks before calling the handler.
   */
  @UiThread
  public BindMobileHintDialog_ViewBinding(final BindMobileHintDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text only describes the binding in that error.
    // no_need maps to onNoNeedClicked.
    view = Utils.findRequiredView(source, R.id.no_need, "method 'onNoNeedClicked'");
    noNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoNeedClicked();
      }
    });
    // to_bind maps to onBindClicked.
    view = Utils.findRequiredView(source, R.id.to_bind, "method 'onBindClicked'");
    toBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and view references lets the dialog and its views be released.
    noNeedView.setOnClickListener(null);
    noNeedView = null;
    toBindView.setOnClickListener(null);
    toBindView = null;
  }
}
