/*
 * Shows a paged list of messages of one category, where the category is an integer passed in
 * through the arguments Bundle. newInstance stores it, onCreate reads it back, and row items, the
 * request, the list styling and click handling all branch on it. requestData asks for page + 1, so
 * the base class's page value counts pages already loaded. A type 0 message that carries goods
 * opens the product screen, and every other message opens its URL in WebViewActivity.
 */
package com.quavanor.huizhaoquan.ui;

import io.reactivex.Observable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.HeaderFooterAdapter;
import com.quavanor.huizhaoquan.adapter.MessageAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.Message;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.base.fragment.BasePageListLoadDataFragment;

import java.util.List;

/**
 * 通知、消息提醒
 */
public class NoticeFragment extends BasePageListLoadDataFragment<Message> {
  /**
   * Category read from the arguments. It is sent to the server and to each row item, and values 0
   * and 1 change click and divider behaviour.
   */
  private int type;

  public static NoticeFragment newInstance(int type) {
    Bundle data = new Bundle();
    data.putInt("type", type);
    NoticeFragment fragment = new NoticeFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    super.onItemClick(view, position);
    // getGoods may return null. A null product takes the URL branch even when type is 0.
    Product p = items.get(position).getGoods();
    if(type == 0 && p != null) {
      Intent i = new Intent(getActivity(), AliSdkWebViewProxyActivity.class);
      i.putExtra("product", p);
      startActivity(i);
    } else {
      Intent i = new Intent(getActivity(), WebViewActivity.class);
      i.putExtra("url", items.get(position).getUrl());
      startActivity(i);
    }
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getActivity());
  }

  @Override
  public BaseRecyclerAdapter createAdapter() {
    return new HeaderFooterAdapter<Message>(getActivity(), items, createLayoutManager()) {
      @Override
      public AdapterItem createAdapterItem() {
        return new MessageAdapterItem(type);
      }
    };
  }

  @Override
  public Observable<BaseResponseModel<List<Message>>> requestData() {
    return ApiClient.getService().getMessages(type, page + 1);
  }

  @Override
  public void initRecyclerView() {
    super.initRecyclerView();
    // Only type 1 lists get row dividers.
    if(type == 1) {
      mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }
    mRecyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate comes before the fragment's view is created, so type is set before the
    // view-building code uses it. getArguments relies on the fragment having been made through
    // newInstance.
    type = getArguments().getInt("type");
  }
}
