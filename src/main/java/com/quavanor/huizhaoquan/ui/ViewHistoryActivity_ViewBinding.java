/*
 * Butter Knife binding that fills ViewHistoryActivity's RecyclerView and StateView fields from the
 * inflated layout and nulls them again on unbind. It chains to the base toolbar binding for the
 * inherited views.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;
import com.quavanor.huizhaoquan.ui.widget.StateView;

public class ViewHistoryActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ViewHistoryActivity target;

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ViewHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateView = null;

    super.unbind();
  }
}
