/*
 * Lists hot searches from the local table and, in the same onViewCreated, asks the server for
 * fresh ones and replaces the table with them. The server reply is only written to the table; the
 * list on screen changes only through the database subscription. Tapping the search box opens
 * SearchActivity with no keyword; tapping a row passes that row's keyword.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.HotSearchAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.HotSearch;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;
import com.quavanor.huizhaoquan.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import cn.soldador.pig.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 找券: a search entry and the hot searches, shown from the HotSearch table and refreshed from the
 * server.
 */
public class HomeSearchFragment extends BaseFragment {

    /**
     * Shared by the adapter and the click handler, so a tap looks up the same list the rows show.
     */
    private final List<HotSearch> hotSearches = new ArrayList<>();
    private BaseRecyclerAdapter<HotSearch> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.et_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        // Built over hotSearches itself, so the adapter sees the in-place clear and addAll below.
        adapter = new BaseRecyclerAdapter<HotSearch>(getActivity(), hotSearches) {
            @Override
            public AdapterItem<HotSearch> createAdapterItem() {
                return new HotSearchAdapterItem();
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The position indexes hotSearches, the list the adapter was built over.
            intent.putExtra("keyword", hotSearches.get(position).getKeyword());
            startActivity(intent);
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        AppDatabase database = AppDatabase.getInstance(getActivity());
        // Each emission replaces the whole list, and notifyDataSetChanged redraws every row.
        addDisposable(database.getHotSearchDao().getHotSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    hotSearches.clear();
                    hotSearches.addAll(list);
                    adapter.notifyDataSetChanged();
                }, error -> Timber.e(error, "hot searches")));
        // No scheduler is set, so the delete and insert run on whatever thread the service call
        // emits on.
        addDisposable(ApiClient.getService().getHotSearches().subscribe(model -> {
            // Delete then insert: the table holds exactly this reply's items, and an empty reply
            // leaves it empty.
            database.getHotSearchDao().deleteAll();
            database.getHotSearchDao().insertHotSearches(model.getItems());
        }, error -> Timber.e(error, "hot searches")));
    }
}
