/*
 * Binds GuideFragment's image view and next-button click, and resolves its top-margin dimension to
 * pixels. Unbind nulls the image field and detaches the click listener.
 */
package com.quavanor.huizhaoquan.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View nextView;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Only the click handler is attached to tv_next, so no field on the fragment holds this view.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });

    // The @BindDimen field is filled with getDimensionPixelSize, which rounds to a whole pixel
    // count.
    Resources res = source.getContext().getResources();
    target.mGuideTopMargin = res.getDimensionPixelSize(R.dimen.guide_top_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared. The int margin keeps its value after unbind.
    target.iv = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
