package com.quavanor.huizhaoquan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.soldador.pig.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GoodsFragment's views and click handlers. a() undoes this binding once.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  private View viewSelect;

  private View viewSearch;

  private View viewShoppingCart;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    target.indicator = b_2.b(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = b_2.b(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // iv_select is both stored in ivSelect and wired to select(), which receives the clicked view
    // and rotates it.
    view = b_2.a(source, R.id.iv_select, "field 'ivSelect' and method 'select'");
    target.ivSelect = b_2.c(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewSelect = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.select(v);
      }
    });
    view = b_2.a(source, R.id.et_search, "field 'mSearchEditText' and method 'search'");
    target.mSearchEditText = b_2.c(view, R.id.et_search, "field 'mSearchEditText'", EditText.class);
    viewSearch = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.search();
      }
    });
    // The divider and top views are kept as plain View, so no target type is passed.
    target.mDivider = b_2.a(source, R.id.divider, "field 'mDivider'");
    target.mDivider2 = b_2.a(source, R.id.divider2, "field 'mDivider2'");
    target.mTopView = b_2.a(source, R.id.view, "field 'mTopView'");
    target.mSearchLayout = b_2.b(source, R.id.ll_search, "field 'mSearchLayout'", LinearLayout.class);
    // The shopping cart view has no field. Only its click is bound, forwarding to message().
    view = b_2.a(source, R.id.iv_shopping_cart, "method 'message'");
    viewShoppingCart = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.message();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    GoodsFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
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

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
