/*
 * Connects SearchActivity's annotated fields to views found by id under the given root, and routes
 * clicks on five of those views to its methods; unbind undoes both. Each lookup fails with the
 * quoted field or method description when the id is missing from the layout. Each click goes
 * through a DebouncingOnClickListener, which ignores clicks that arrive too soon after one it has
 * handled. The clickable views are kept in fields so unbind can detach their listeners after it
 * clears the activity's fields.
 */
package com.quavanor.huizhaoquan.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View etSearchView;
  private View tvSearchView;
  private View clearView;
  private View backView;
  private View deleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    // The search box is both a field and a click target, so its view is found once, cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'clickSearch'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'search'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // These five views have no click method, so they are only looked up and cast.
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'historyRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
    target.hotKeyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_key, "field 'hotKeyRecyclerView'", RecyclerView.class);
    target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'suggestRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearImageView' and method 'clear'");
    target.mClearImageView = Utils.castView(view, R.id.iv_clear, "field 'mClearImageView'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // The back and delete views have no field in the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteHistory'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from holding the views after unbinding.
    target.etSearch = null;
    target.tvSearch = null;
    target.historyRecyclerView = null;
    target.searchLayout = null;
    target.mContentLayout = null;
    target.hotKeyRecyclerView = null;
    target.suggestRecyclerView = null;
    target.mClearImageView = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
