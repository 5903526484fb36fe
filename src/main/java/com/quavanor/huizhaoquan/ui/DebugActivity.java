/*
 * Debug screen listing actions in a one-row list; tapping the first row asks the server to reset
 * the user, then deletes every locally stored user and closes the screen. onCreate fills items
 * before setupRecyclerView hands that list to the adapter, so the rows shown are the entries of
 * items.
 */
package com.quavanor.huizhaoquan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.StringAdapter;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.util.ToastUtils;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.widget.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DebugActivity extends BaseToolbarActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<String> adapter;
    private List<String> items;

    @Override
    public int getLayout() {
        return R.layout.activity_debug;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        items.add("处理为新用户");
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new BaseRecyclerAdapter<String>(this, items) {
            @Override
            public AdapterItem<String> createAdapterItem() {
                // Each row gets its own StringAdapter, which binds one text view.
                return new StringAdapter();
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.category_divider)));
        // Positions are indexes into items; only position 0 has an action, and a tap on any other
        // row does nothing.
        adapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    resetUserData();
                    break;
            }
        });
    }

    /**
     * The reset request is subscribed on an io thread and its result handled on the main thread;
     * the subscription is passed to addDisposable.
     */
    private void resetUserData() {
        addDisposable(ApiClient.getInstance().resetUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseResponseModel<Void> response) -> {
                    // Local users are deleted only after the request emits a response, so a failed
                    // request leaves the stored user in place.
                    AppDatabase.getInstance(this).getUserDao().deleteAllUsers();
                    finish();
                }, (Throwable throwable) -> {
                    // Errors only show a toast; the screen stays open.
                    ToastUtils.show(this, throwable.getMessage());
                }));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle("调试信息");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

}
