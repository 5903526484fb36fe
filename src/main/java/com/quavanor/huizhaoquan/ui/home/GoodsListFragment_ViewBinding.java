/*
 * Connects GoodsListFragment to its layout: the constructor fills every bound view field from the
 * source view and attaches debounced clicks for back-to-top and the red packet icon, and unbind()
 * clears those fields and listeners.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.widget.ConditionView;
import com.quavanor.huizhaoquan.ui.widget.StateView;

/**
 * Looks up the fragment's views by id and wires the back-to-top and red packet clicks. unbind() undoes
 * all of it.
 */
public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private GoodsListFragment target;

  /**
   * Held only so unbind() can remove the click listener.
   */
  private View backTopView;

  private View redPacketView;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing or the view has another type; the quoted description
    // names the field in that failure.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubcategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mSubcategoryRecyclerView'", RecyclerView.class);
    // This view backs both a field and a click method, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mBackTopImageView' and method 'scrollToTop'");
    target.mBackTopImageView = Utils.castView(view, R.id.iv_back_top, "field 'mBackTopImageView'", ImageView.class);
    // Clicked views are kept so unbind() can remove their listeners.
    backTopView = view;
    // Debouncing drops rapid repeated clicks, so one burst of taps scrolls to the top once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollToTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_red_packet, "field 'mRedPacketImageView' and method 'showRedPacket'");
    target.mRedPacketImageView = Utils.castView(view, R.id.iv_small_red_packet, "field 'mRedPacketImageView'", ImageView.class);
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRedPacket();
      }
    });
    target.conditionView = Utils.findRequiredViewAsType(source, R.id.conditionView, "field 'conditionView'", ConditionView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mCategoryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSubcategoryRecyclerView = null;
    target.mBackTopImageView = null;
    target.mRedPacketImageView = null;
    target.conditionView = null;
    target.appBarLayout = null;
    target.mCategoryLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click callbacks.
    backTopView.setOnClickListener(null);
    backTopView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
  }
}
