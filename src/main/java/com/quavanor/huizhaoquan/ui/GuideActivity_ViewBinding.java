/*
 * Binds GuideActivity's ViewPager field and routes clicks on both the start and skip views to
 * enterHome. Unbind nulls the field and detaches both listeners.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startView;

  private View skipView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout has no ViewPager with this id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'enterHome'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterHome();
      }
    });
    // The skip view is bound to the same method as start, so both buttons behave the same way.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'enterHome'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the target was nulled on the first call.
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    startView.setOnClickListener(null);
    startView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
