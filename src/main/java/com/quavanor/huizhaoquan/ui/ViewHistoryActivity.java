/*
 * Lists either the user's saved goods, fetched once from the API, or the locally stored browse
 * history, with date header rows between the items. The isCollection intent extra picks the mode
 * and also decides the title and whether the clear menu exists. Both loaders flatten their data
 * into the single histories list that backs the adapter. A ViewHistory with only a date set acts
 * as a header row, and getItemViewType tells it apart by its null goods id. The history
 * subscription rebuilds the whole list on each emission it receives.
 */
package com.quavanor.huizhaoquan.ui;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.ViewHistoryAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.ViewHistory;
import com.quavanor.huizhaoquan.model.ViewHistoryInfo;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.widget.StateView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 浏览记录
 */
public class ViewHistoryActivity extends BaseToolbarActivity implements BaseRecyclerAdapter.OnItemClickListener {

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerView;
  @BindView(R.id.state_view)
  StateView mStateView;
  /**
   * Null until onCreateOptionsMenu runs and never set in collection mode, which is why the history
   * loader checks it first.
   */
  MenuItem clearMenuItem;
  private BaseRecyclerAdapter<ViewHistory> adapter;
  private List<ViewHistory> histories;
  /**
   * Dates that already have a header row. It is created in setupToolbar, so setupToolbar must have
   * run before either loader starts.
   */
  private Set<String> addedDates;
  private boolean isCollection;
  /**
   * Remembers whether the last history emission was empty, so a menu created after the data
   * arrived can still hide the clear item.
   */
  private boolean isEmpty;

  private void setupAdapter() {
    histories = new ArrayList<>();
    adapter = new BaseRecyclerAdapter<ViewHistory>(ViewHistoryActivity.this, histories) {
      @Override
      public int getItemViewType(int position, ViewHistory viewHistory) {
        // Header rows are bare ViewHistory objects built by the loaders with only a date, so their
        // goods id is null and they get the date view type.
        return viewHistory.getGoods_id() == null ? ViewHistoryAdapterItem.viewTypeDate : ViewHistoryAdapterItem.viewTypeCoupon;
      }

      @Override
      public AdapterItem<ViewHistory> createAdapterItem() {
        return new ViewHistoryAdapterItem();
      }
    };
    adapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  private void loadCollection() {
    addDisposable(ApiClient.getService().getCollections()
            .flatMap(model -> Observable.just(model.getItems()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(list -> {
              if(list.size() == 0) {
                mStateView.showEmpty("暂时没有收藏", R.drawable.empty_collection);
              } else {
                mStateView.showContent();
                histories.clear();
                for (ViewHistoryInfo info : list) {
                  // Set.add returns true only for the first item of each date, so a header goes in
                  // just before it. For example, items dated A, A, B give header A, item, item,
                  // header B, item. A date that reappears later gets no second header, so its item
                  // sits under the header that precedes it.
                  if (addedDates.add(info.getAdd_time_data())) {
                    ViewHistory history = new ViewHistory();
                    history.setDate(info.getAdd_time_data());
                    histories.add(history);
                  }
                  // Each collected entry contributes its goods info as the row itself.
                  histories.add(info.getGoods_info());
                }
                adapter.notifyDataSetChanged();
              }
            }, error -> {
              Timber.e("get collection error %s", error.getMessage());
              // The retry puts the loading view back and repeats the whole fetch.
              mStateView.showError(error.getMessage(), v -> {
                mStateView.showLoading();
                loadCollection();
              });
            }));
  }

  private void loadBrowseHistory() {
    addDisposable(AppDatabase.getInstance(this).getViewHistoryDao().observeViewHistories()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe((List<ViewHistory> list) -> {
              // Recorded before the menu check so a menu inflated later sees the same state.
              isEmpty = list.size() == 0;
              if (clearMenuItem != null) {
                clearMenuItem.setVisible(list.size() != 0);
              }
              if(list.size() == 0) {
                mStateView.showEmpty("没有浏览记录", R.drawable.empty_foot);
              } else {
                mStateView.showContent();
                histories.clear();
                // Cleared on every emission so each date gets its header again when the list is
                // rebuilt from scratch.
                addedDates.clear();
                for (ViewHistory viewHistory : list) {
                  if (addedDates.add(viewHistory.getDate())) {
                    ViewHistory history = new ViewHistory();
                    history.setDate(viewHistory.getDate());
                    histories.add(history);
                  }
                  histories.add(viewHistory);
                }
                adapter.notifyDataSetChanged();
              }
            }));
  }

  @Override
  public void onItemClick(View view, int position) {
    // The position counts header rows too, because the adapter is backed by the flattened
    // histories list.
    GoodsDetailActivity.openDetail(this, adapter.getItem(position).convertViewHistoryToProduct());
  }

  @Override
  public int getLayout() {
    return R.layout.activity_view_history;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Read before super.onCreate so the value is ready for setupToolbar's title choice if the base
    // setup calls it there.
    isCollection = getIntent().getBooleanExtra("isCollection", false);
    super.onCreate(savedInstanceState);
    // Views are bound by now. The loading state stays until a loader shows content, the empty view
    // or an error.
    mStateView.showLoading();
    setupAdapter();
    if (isCollection) {
      loadCollection();
    } else {
      loadBrowseHistory();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (!isCollection) {
      getMenuInflater().inflate(R.menu.view_history, menu);
      clearMenuItem = menu.findItem(R.id.action_clear);
      // Uses the stored isEmpty flag because the history may already have loaded before the menu
      // exists.
      clearMenuItem.setVisible(!isEmpty);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case R.id.action_clear:
        new AlertDialog.Builder(ViewHistoryActivity.this)
            .setMessage("确定请空浏览记录？")
            .setNegativeButton("取消", (dialog, which) -> {
              dialog.dismiss();
            })
            .setPositiveButton("确定", (dialog, which) -> {
              // Only deletes the stored rows. The list, state view and menu item change only when
              // the history subscription emits again.
              AppDatabase.getInstance(ViewHistoryActivity.this).getViewHistoryDao().deleteAll();
            })
            .show();
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();
    if (isCollection) {
      setTitle("我的收藏");
    } else {
      setTitle("浏览记录");
    }
    mActionBar.setDisplayHomeAsUpEnabled(true);
    // Created here rather than at the field, so both loaders depend on this method having run.
    addedDates = new HashSet<>();
  }
}
