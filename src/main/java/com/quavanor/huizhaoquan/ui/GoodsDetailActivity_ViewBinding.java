/*
 * Binds GoodsDetailActivity's views, click handlers and two dimensions from its inflated layout,
 * and undoes those bindings on unbind. The constructor first lets the toolbar base binding bind
 * its part, then fills the activity's view fields and attaches debounced click listeners that
 * forward to activity methods. It keeps each clickable view so unbind can detach that view's
 * listener. Unbind clears this class's fields, then hands off to the base so its bindings are
 * released as well.
 */
package com.quavanor.huizhaoquan.ui;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;
import com.quavanor.huizhaoquan.ui.widget.StateView;

/**
 * The target is kept until unbind, which nulls it; a null target marks the binding as already
 * released.
 */
public class GoodsDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private GoodsDetailActivity target;

  private View backTopView;

  private View noDiscountBuyView;

  private View buyView;

  private View collectionView;

  private View shopView;

  private View shareView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    // The superclass binds the toolbar views first, so this constructor only handles the detail
    // screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted text names the field in that error.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.originPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'originPriceTextView'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'discountedPriceTextView'", TextView.class);
    target.mCollectionImageView = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mCollectionImageView'", ImageView.class);
    // A single lookup serves both the field and the click method, so the message names both, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mBackTopImageView' and method 'scrollToTop'");
    target.mBackTopImageView = Utils.castView(view, R.id.iv_back_top, "field 'mBackTopImageView'", ImageView.class);
    // The view is stored so unbind can remove this listener later.
    backTopView = view;
    // The debounced listener stops a quick double tap from calling the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollToTop();
      }
    });
    target.mCollectionTextView = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mCollectionTextView'", TextView.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mMessageLayout'", LinearLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // This view and the ones after it only get a click handler, so they use findRequiredView
    // without a cast and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_no_discount_buy, "method 'noDiscountBuy'");
    noDiscountBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noDiscountBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'collection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'toShop'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'startShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startShare();
      }
    });

    // Dimension fields are read as whole pixel sizes from the layout's context resources. They are
    // plain values, so unbind leaves them as they are.
    Resources res = source.getContext().getResources();
    target.mToolbarHeight = res.getDimensionPixelSize(R.dimen.toolbar_height);
    target.mBackToTopOffset = res.getDimensionPixelSize(R.dimen.back_to_top_offset);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled at once, so a second unbind call
    // hits the check and throws.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mRecyclerView = null;
    target.mTablayout = null;
    target.originPriceTextView = null;
    target.discountedPriceTextView = null;
    target.mCollectionImageView = null;
    target.mBackTopImageView = null;
    target.mCollectionTextView = null;
    target.mMessageLayout = null;
    target.mAvatar = null;
    target.mMessageTextView = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous class's reference to the activity. The stored
    // view is then nulled.
    backTopView.setOnClickListener(null);
    backTopView = null;
    noDiscountBuyView.setOnClickListener(null);
    noDiscountBuyView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The base class is released last, after this class's own bindings are cleared.
    super.unbind();
  }
}
