/*
 * Search screen built around one text box and three areas: a panel of saved history and hot keys,
 * a list of live suggestions, and a container that holds the results fragment. Typing nonempty
 * text hides the panel and fetches suggestions for that text. Every way of starting a search goes
 * through performSearch, which saves the key to history and swaps a GoodsListFragment into the
 * container. The sources are a history, hot key or suggestion tap, a keyboard action, the search
 * button, and a "keyword" extra on resume. The searching flag is true only while performSearch
 * runs, and it keeps performSearch's own setText from fetching suggestions.
 */
package com.quavanor.huizhaoquan.ui.search;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.HotKeyAdapterItem;
import com.quavanor.huizhaoquan.adapter.SearchHistoryAdapterItem;
import com.quavanor.huizhaoquan.adapter.SuggestAapterItem;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.HotKey;
import com.quavanor.huizhaoquan.model.SearchHistory;
import com.quavanor.huizhaoquan.ui.base.activity.BaseActivity;
import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;
import com.quavanor.huizhaoquan.ui.widget.EditTextWatcher;
import com.quavanor.huizhaoquan.ui.widget.FlowLayoutManager;
import com.quavanor.huizhaoquan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerview)
    RecyclerView historyRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.content)
    FrameLayout mContentLayout;
    @BindView(R.id.rv_hot_key)
    RecyclerView hotKeyRecyclerView;
    @BindView(R.id.rv_suggest)
    RecyclerView suggestRecyclerView;
    @BindView(R.id.iv_clear)
    ImageView mClearImageView;


    /**
     * The list is shared with historyAdapter, so it is changed in place and the adapter is then
     * notified; replacing the list object would leave the adapter showing the old one.
     */
    List<SearchHistory> historyList;
    BaseRecyclerAdapter<SearchHistory> historyAdapter;
    /**
     * Each suggestion is a list of strings, and its first element is the text searched when the
     * row is tapped.
     */
    List<List<String>> suggestList;
    BaseRecyclerAdapter<List<String>> suggestAdapter;
    /**
     * Holds the latest suggestion request so the next keystroke can cancel it.
     */
    private Disposable suggestDisposable;

    private boolean searching = false;

    private String searchType;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.et_search)
    public void clickSearch() {
        // Tapping the box brings back the panel and hides the results, and shows the clear icon
        // only when there is text.
        mClearImageView.setVisibility(etSearch.getText().length() > 0 ? View.VISIBLE : View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
    }

    private void setupHistory() {
        historyList = new ArrayList<>();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        historyRecyclerView.setLayoutManager(flowLayoutManager);
        historyAdapter = new BaseRecyclerAdapter<SearchHistory>(this, historyList) {

            @Override
            public AdapterItem<SearchHistory> createAdapterItem() {
                return new SearchHistoryAdapterItem();
            }
        };

        historyRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 20 px above and to the right of each history chip to space them in the flow
                // layout.
                outRect.set(0, 20, 20, 0);
            }

        });

        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((view, position) -> {
            performSearch(historyList.get(position).getName());
        });

        addDisposable(AppDatabase.getInstance(this).getSearchHistoryDao().getSearchHistories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyEntityList -> {
                    // Each emission replaces the whole list, so repeated emissions from the
                    // history table do not pile up. Errors are only logged and leave the list as
                    // it was.
                    historyList.clear();
                    historyList.addAll(historyEntityList);
                    historyAdapter.notifyDataSetChanged();
                }, (throwable) -> Timber.e(throwable.getMessage())));
    }

    private void setupHotKeys() {
        List<HotKey> hotKeyList = new ArrayList<>();
        FlowLayoutManager manager = new FlowLayoutManager();
        manager.setAutoMeasureEnabled(true);
        hotKeyRecyclerView.setLayoutManager(manager);
        BaseRecyclerAdapter<HotKey> hotKeyAdapter = new BaseRecyclerAdapter<HotKey>(this, hotKeyList) {

            @Override
            public AdapterItem<HotKey> createAdapterItem() {
                return new HotKeyAdapterItem();
            }
        };
        hotKeyRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 20, 20, 0);
            }

        });

        hotKeyRecyclerView.setAdapter(hotKeyAdapter);

        hotKeyAdapter.setOnItemClickListener((view, position) -> {
            performSearch(hotKeyList.get(position).getName());
        });
        addDisposable(AppDatabase.getInstance(this).getHotKeyDao().getHotKeys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    // Loaded hot keys are appended to the list, which starts empty.
                    hotKeyList.addAll(entities);
                    hotKeyAdapter.notifyDataSetChanged();
                }, (throwable) -> Timber.e(throwable.getMessage())));

    }

    private void loadSuggestions(String keyword) {
        // Only the newest prefix's answer is shown: an earlier request still open is cancelled.
        if (suggestDisposable != null) {
            suggestDisposable.dispose();
        }
        addDisposable(suggestDisposable = ApiClient.getService().getSuggest("utf-8", keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A reply replaces all suggestions. A failed request is only logged and leaves
                    // the previous suggestions shown.
                    suggestList.clear();
                    suggestList.addAll(response.getResult());
                    suggestAdapter.notifyDataSetChanged();

                }, throwable -> {
                    Timber.e(throwable.getMessage());
                }));
    }

    private void setupSuggestions() {
        suggestList = new ArrayList<>();
        suggestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new BaseRecyclerAdapter<List<String>>(this, suggestList) {

            @Override
            public AdapterItem<List<String>> createAdapterItem() {
                return new SuggestAapterItem();
            }
        };
        suggestRecyclerView.setAdapter(suggestAdapter);
        suggestRecyclerView.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        );
        suggestAdapter.setOnItemClickListener((view, position) -> {
            // Each row must hold at least one string, since a tap searches its first element.
            performSearch(suggestList.get(position).get(0));
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);

        // Read from the launching intent; it is null when no "type" extra was sent.
        searchType = getIntent().getStringExtra("type");

        // The lists and adapters are set up before the text watcher is attached, so suggestList
        // and suggestAdapter exist when the first change reaches loadSuggestions.
        setupHistory();
        setupHotKeys();
        setupSuggestions();

        EditTextWatcher.textChanges(etSearch).subscribe(sequence -> {
            tvSearch.setVisibility(sequence.length() > 0 ? View.VISIBLE : View.GONE);
            // Nonempty text outside a search shows suggestions for it. Empty text, or a change
            // made by performSearch's own setText, shows the panel instead. Every change hides the
            // results, so editing a searched term returns to suggestions.
            if (sequence.length() > 0 && !searching) {
                searchLayout.setVisibility(View.GONE);
                suggestRecyclerView.setVisibility(View.VISIBLE);
                loadSuggestions(sequence.toString());
            } else {
                searchLayout.setVisibility(View.VISIBLE);
                suggestRecyclerView.setVisibility(View.GONE);
            }
            mClearImageView.setVisibility(sequence.length() > 0 ? View.VISIBLE : View.GONE);
            mContentLayout.setVisibility(View.GONE);


        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The action counts as a search for the soft keyboard's search or done actions, or for
            // a hardware Enter key-down. event is null unless a key caused the action, so it is
            // checked before it is read.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null &&
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                performSearch(etSearch.getText().toString());
                // Returning true consumes the action so the keyboard's default handling does not
                // also run.
                return true;
            }
            return false;
        });

    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    public void performSearch(String key) {
        // Set before setText so the text watcher treats the change as part of the search and does
        // not fetch suggestions.
        searching = true;
        // Null or empty keys only show a toast and clear the flag again.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(this, "搜索内容不能为空");
            searching = false;
            return;
        } else {
            // Putting the key in the box moves the cursor to its end. The results are shown only
            // after this setText, so any area the text watcher hides in response is shown again
            // below.
            etSearch.setText(key);
            etSearch.setSelection(key.length());
            mClearImageView.setVisibility(View.GONE);
            // Every search key, from any source, is saved to history here.
            AppDatabase.getInstance(this).getSearchHistoryDao().insertSearchHistory(new SearchHistory(key));
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            searchLayout.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            GoodsListFragment fragment = GoodsListFragment.newInstance(null, false, key, false, 0f, 0f, null);
            // replace drops any earlier results fragment, so only the latest search is shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            searching = false;
        }

    }

    @OnClick(R.id.tv_search)
    public void search() {
        performSearch(etSearch.getText().toString());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The extra is removed once searched, so returning to this screen keeps its results.
        String keyword = getIntent().getStringExtra("keyword");
        // Runs after onCreate has built the views, so a keyword passed by the caller can fill the
        // results at once.
        if (!TextUtils.isEmpty(keyword)) {
            getIntent().removeExtra("keyword");
            performSearch(keyword);
        }
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        // Clearing the text is a change like any other, so the text watcher set up in onCreate
        // shows the panel again.
        etSearch.setText("");
    }

    @OnClick(R.id.tv_delete)
    public void deleteHistory() {
        // Empties the shown list at once, deletes every stored entry, then refreshes the chips.
        historyList.clear();
        AppDatabase.getInstance(this).getSearchHistoryDao().deleteAllSearchHistories();
        historyAdapter.notifyDataSetChanged();
    }


}
