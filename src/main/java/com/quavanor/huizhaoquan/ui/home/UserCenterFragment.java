/*
 * Builds the user-centre screen as one four-column grid: a user header, a fixed row of four menu
 * entries, then setting entries fetched from the server or, on failure, read from the local
 * database. loadItems joins the three sources so they reach the adapter in that order. Separately,
 * loadUser watches the stored users and keeps the header and the 收入明细 entry's coin text current.
 * The two streams meet through userItem, itemMap and user, so the money text is applied whichever
 * arrives first. Clicks on menu or setting entries open the intent each setting builds for the
 * current user.
 */
package com.quavanor.huizhaoquan.ui.home;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.xwray.groupie.Item;
import com.xwray.groupie.Group;
import io.reactivex.Observable;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.OnItemClickListener;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.SettingItem;
import com.quavanor.huizhaoquan.model.SettingList;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.adapter.DividerItem;
import com.quavanor.huizhaoquan.ui.adapter.SettingItemBinder;
import com.quavanor.huizhaoquan.ui.adapter.UserCenterLineBinder;
import com.quavanor.huizhaoquan.ui.adapter.UserCenterMenuBinder;
import com.quavanor.huizhaoquan.ui.adapter.UserHeaderItem;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterFragment extends BaseFragment implements OnItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Setting binders keyed by setting name, filled as remote entries arrive; loadUser looks up
     * 收入明细 here to refresh its text. A later entry with the same name replaces the earlier one.
     */
    private Map<String, SettingItemBinder> itemMap = new HashMap<>();
    private GridLayoutManager layoutManager;
    private GroupAdapter adapter;
    /**
     * Set by createUserItemSource once the header is built and null until then, which is why
     * loadUser checks it before use.
     */
    private UserHeaderItem userItem;
    /**
     * First stored user, or null when none is stored; read by loadItems, loadUser and onItemClick.
     */
    private User user;

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and layout manager must exist before loadItems and loadUser start adding or
        // updating rows.
        initRecyclerView();
        loadItems();
        loadUser();
    }

    public void initRecyclerView () {
        adapter = new GroupAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setSpanCount(4);

        mRecyclerView.setAdapter(adapter);
        // The grid takes its column count from the adapter and asks the adapter's span lookup how
        // many of the four columns each item fills, so each item decides its own width.
        layoutManager = new GridLayoutManager(getActivity(), adapter.getSpanCount());
        layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId () {
        return R.layout.fragment_personal;
    }

    private void loadItems () {
        // concat subscribes to each source only after the previous one completes, so the header is
        // added first, then the four menu entries, then the remote settings; a source that never
        // completes holds back the later ones.
        addDisposable(Observable.concat(createUserItemSource(), createSettingItemSource(), createRemoteSettingSource())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe((item) -> {
                if (item instanceof SettingItemBinder) {
                    SettingItemBinder settingBinder = (SettingItemBinder) item;
                    itemMap.put(settingBinder.getSetting().getName(), settingBinder);
                    // Covers the case where loadUser delivered the user before this entry existed,
                    // when loadUser's lookup in itemMap would have found nothing.
                    if (user != null && "收入明细".equals(settingBinder.getSetting().getName())) {
                        settingBinder.getSetting().setDesc(
                            "<font color='#FF3360'>" + user.getMoney() + "金币</font>");
                    }
                }
                adapter.add(item);
            }, (error) -> {
                // An error ends the stream, so entries after the failing point are never added.
                Timber.e("load data error %s", error.getMessage());
            }));
    }

    private void loadUser () {
        addDisposable(AppDatabase.getInstance(getActivity()).getUserDao().observeAllUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(users -> {
                // Only the first row is used; an empty table clears user, so the header and the
                // income text fall back to the no-user state.
                if (users.size() > 0) {
                    user = users.get(0);
                } else {
                    user = null;
                }

                if (userItem != null) {
                    userItem.setUser(user);
                }
                // If the income entry has not arrived yet, the loadItems subscriber sets its text
                // when it does.
                SettingItemBinder incomeItem = itemMap.get("收入明细");
                if (incomeItem != null) {
                    if (user != null) {
                        incomeItem.getSetting()
                            .setDesc("<font color='#FF3360'>" + user.getMoney() + "金币</font>");
                    } else {
                        incomeItem.getSetting().setDesc("");
                    }
                    // The description is changed in place on the setting, so the binder must be
                    // told to rebind for the row to redraw.
                    incomeItem.notifyChanged();
                }
            }, error -> {
            }));//忽略错误
    }

    private Observable<? extends Group> createUserItemSource () {
        // A failed lookup still yields a header with a null user, so the header row is always
        // present and concat moves on to the menu entries.
        return AppDatabase.getInstance(getActivity()).getUserDao().findUserSingle().toObservable()
            .map((user) -> {
                userItem = new UserHeaderItem(user);
                return userItem;
            })
            .onErrorResumeNext(error -> {
                userItem = new UserHeaderItem(null);
                return Observable.just(userItem);
            });

    }

    private Observable<? extends Group> createSettingItemSource () {
        // Fixed menu entries shown right after the header, each wrapped in UserCenterMenuBinder,
        // which onItemClick also handles.
        return Observable.fromIterable(Arrays.asList(
            new SettingItem("我的订单", R.drawable.ic_my_order, SettingItem.ACTION_ORDER, "1"),
            new SettingItem("已领优惠券", R.drawable.ic_get_coupon, SettingItem.ACTION_COUPON, "1"),
            new SettingItem("我的收藏", R.drawable.ic_my_collection, SettingItem.ACTION_MY_COLLECTION, "1"),
            new SettingItem("浏览记录", R.drawable.ic_my_foot, SettingItem.ACTION_VIEW_HISTORY, "1")
        )).map(UserCenterMenuBinder::new);
    }

    private Observable<? extends Group> createRemoteSettingSource () {
        // On any error from the remote list, the fallback rebuilds a SettingList from the locally
        // stored middle and bottom entries, so the screen still shows the last stored settings.
        return ApiClient.getService().getSettingList()
            .flatMap(model -> Observable.just(model.getItems()))
            .onErrorResumeNext(error -> {
                SettingList list = new SettingList();
                list.setMiddle(AppDatabase.getInstance(getActivity()).getSettingItemDao().getSettingItems("middle"));
                list.setBottom(AppDatabase.getInstance(getActivity()).getSettingItemDao().getSettingItems("bottom"));
                return Observable.just(list);
            })
            .flatMap(list -> {
                // Only the middle entries are tagged "middle", saved back to the database and
                // shown; the bottom entries are not used further here.
                for (SettingItem item : list.getMiddle()) {
                    item.setLocation("middle");
                }
                AppDatabase.getInstance(getActivity()).getSettingItemDao().insertSettingItems(list.getMiddle());

                List<SettingItem> itemList = new ArrayList<>();
                // A line row always leads. A divider goes only between two consecutive "item"
                // entries, e.g. middle types item, item, group, item become line, item, divider,
                // item, group, item.
                itemList.add(0, new SettingItem("line"));
                for (int i = 0; i < list.getMiddle().size(); i++) {
                    itemList.add(list.getMiddle().get(i));
                    if ("item".equals(list.getMiddle().get(i).getItem_type()) &&
                        list.getMiddle().size() > i + 1
                        && "item"
                        .equals(list.getMiddle().get(i + 1).getItem_type())) {
                        Timber.e("item");
                        itemList.add(new SettingItem("divider"));
                    }
                }
                return Observable.fromIterable(itemList);
            }).map(item -> {
                // Marker entries become spacer or divider rows; every other entry becomes a
                // clickable SettingItemBinder.
                if ("line".equals(item.getItem_type())) {
                    return new UserCenterLineBinder();
                } else if ("divider".equals(item.getItem_type())) {
                    return new DividerItem();
                } else {
                    return new SettingItemBinder(item);
                }
            });


    }

    @Override
    public void onItemClick (@NonNull Item item, @NonNull View view) {
        SettingItem setting;
        // Header, line and divider rows carry no setting, so clicks on them do nothing.
        if (item instanceof UserCenterMenuBinder) {
            setting = ((UserCenterMenuBinder) item).getSetting();
        } else if (item instanceof SettingItemBinder) {
            setting = ((SettingItemBinder) item).getSetting();
        } else {
            return;
        }

        // user may be null here; the intent is built for whoever is stored at the moment of the
        // click.
        startActivity(setting.getIntentByAction(getActivity(), user));
    }

}
