/*
 * Connects GoodsFragment's fields to views found in the inflated layout and passes clicks on the
 * select arrow, the search field and the shopping cart icon to the fragment's handlers. The
 * constructor does every lookup at once and unbind() reverses them, with the target field marking
 * whether that has happened.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GoodsFragment's views and click handlers. unbind() undoes this binding once.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings are gone.
   */
  private GoodsFragment target;

  /**
   * The clicked views are kept so unbind() can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View viewSelect;

  private View viewSearch;

  private View viewShoppingCart;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw an IllegalStateException naming the field when the id is
    // missing from the layout, so such a layout fails at bind time.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the ivSelect field and the select() handler, which receives the
    // clicked view so it can rotate it.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'select'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewSelect = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, which
    // limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mSearchEditText' and method 'search'");
    target.mSearchEditText = Utils.castView(view, R.id.et_search, "field 'mSearchEditText'", EditText.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    target.mTopView = Utils.findRequiredView(source, R.id.view, "field 'mTopView'");
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLayout'", LinearLayout.class);
    // The shopping cart view has no field. Only its click is bound, forwarding to openShoppingCart().
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'openShoppingCart'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openShoppingCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
    target.ivSelect = null;
    target.mSearchEditText = null;
    target.mDivider = null;
    target.mDivider2 = null;
    target.mTopView = null;
    target.mSearchLayout = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
