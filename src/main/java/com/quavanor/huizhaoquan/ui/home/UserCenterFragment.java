package com.quavanor.huizhaoquan.ui.home;

import a.a.l;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.h.a.b_2;
import com.h.a.e;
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

public class UserCenterFragment extends BaseFragment implements e {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private Map<String, SettingItemBinder> itemMap = new HashMap<>();
    private GridLayoutManager layoutManager;
    private b_2 adapter;
    private UserHeaderItem userItem;
    private User user;

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        loadItems();
        loadUser();
    }

    public void initRecyclerView () {
        adapter = new b_2();
        adapter.a(this);
        adapter.a(4);
        adapter.a(this);

        mRecyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(getActivity(), adapter.b());
        layoutManager.setSpanSizeLookup(adapter.a());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId () {
        return R.layout.fragment_personal;
    }

    private void loadItems () {
        l.a(createUserItemSource(), createSettingItemSource(), createRemoteSettingSource())
            .b(a.a.h.a_2.b()).a(a.a.a.b.a_2.a())
            .a((item) -> {
                if (item instanceof SettingItemBinder) {
                    SettingItemBinder ab = (SettingItemBinder) item;
                    itemMap.put(ab.getSetting().getName(), ab);
                    if (user != null && "收入明细".equals(ab.getSetting().getName())) {
                        ab.getSetting().setDesc(
                            "<font color='#FF3360'>" + user.getMoney() + "金币</font>");
                    }
                }
                adapter.b(item);
            }, (error) -> {
                d.a.a_2.b("load data error %s", error.getMessage());
            });
    }

    private void loadUser () {
        addDisposable(AppDatabase.getInstance(getActivity()).getUserDao().observeAllUsers()
            .b(a.a.h.a_2.b())
            .a(a.a.a.b.a_2.a())
            .a(users -> {
                if (users.size() > 0) {
                    user = users.get(0);
                } else {
                    user = null;
                }

                if (userItem != null) {
                    userItem.setUser(user);
                }
                SettingItemBinder ab = itemMap.get("收入明细");
                if (ab != null) {
                    if (user != null) {
                        ab.getSetting()
                            .setDesc("<font color='#FF3360'>" + user.getMoney() + "金币</font>");
                    } else {
                        ab.getSetting().setDesc("");
                    }
                    ab.refresh();
                }
            }, error -> {
            }));//忽略错误
    }

    private l<? extends com.h.a.a_2> createUserItemSource () {
        return AppDatabase.getInstance(getActivity()).getUserDao().findUserSingle().b()
            .b((user) -> {
                userItem = new UserHeaderItem(user);
                return userItem;
            })
            .c(error -> {
                userItem = new UserHeaderItem(null);
                return l.a(userItem);
            });

    }

    private l<? extends com.h.a.a_2> createSettingItemSource () {
        return l.a(Arrays.asList(
            new SettingItem("我的订单", R.drawable.ic_my_order, "taobao_order", "1"),
            new SettingItem("已领优惠券", R.drawable.ic_get_coupon, "coupon", "1"),
            new SettingItem("我的收藏", R.drawable.ic_my_collection, "my_collection", "1"),
            new SettingItem("浏览记录", R.drawable.ic_my_foot, "browse_record", "1")
        )).b(UserCenterMenuBinder::new);
    }

    private l<? extends com.h.a.a_2> createRemoteSettingSource () {
        return ApiClient.getService().getSettingList()
            .a(model -> l.a(model.getItems()))
            .c(error -> {
                SettingList list = new SettingList();
                list.setMiddle(AppDatabase.getInstance(getActivity()).getSettingItemDao().getSettingItems("middle"));
                list.setBottom(AppDatabase.getInstance(getActivity()).getSettingItemDao().getSettingItems("bottom"));
                return l.a(list);
            })
            .a(list -> {
                for (SettingItem item : list.getMiddle()) {
                    item.setLocation("middle");
                }
                AppDatabase.getInstance(getActivity()).getSettingItemDao().insertSettingItems(list.getMiddle());

                List<SettingItem> itemList = new ArrayList<>();
                itemList.add(0, new SettingItem("line"));
                for (int i = 0; i < list.getMiddle().size(); i++) {
                    itemList.add(list.getMiddle().get(i));
                    if ("item".equals(list.getMiddle().get(i).getItem_type()) &&
                        list.getMiddle().size() > i + 1
                        && "item"
                        .equals(list.getMiddle().get(i + 1).getItem_type())) {
                        d.a.a_2.b("item");
                        itemList.add(new SettingItem("divider"));
                    }
                }
                return l.a(itemList);
            }).b(item -> {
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
    public void a (@NonNull com.h.a.d_2 item, @NonNull View view) {
        SettingItem setting;
        if (item instanceof UserCenterMenuBinder) {
            setting = ((UserCenterMenuBinder) item).getSetting();
        } else if (item instanceof SettingItemBinder) {
            setting = ((SettingItemBinder) item).getSetting();
        } else {
            return;
        }

        startActivity(setting.getIntentByAction(getActivity(), user));
    }

}
