/*
 * Shows a tab strip over a view pager whose pages come from GoodsListPagerAdapter, and shows or
 * hides a back button according to a flag. The flag goes from newInstance into the fragment
 * arguments, and onCreate copies it into mainTab. onViewCreated runs later and reads mainTab to
 * set the button's visibility. A listener in each direction keeps the tabs and the pages in step.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavanor.huizhaoquan.adapter.GoodsListPagerAdapter;
import com.quavanor.huizhaoquan.ui.base.fragment.BaseFragment;

import cn.soldador.pig.R;

/**
 * 9.9包邮: the two price-capped lists of GoodsListPagerAdapter as tabs. As a main tab it has no
 * back button; inside ProductListActivity, whose toolbar it replaces, it has one.
 */
public class NineFragment extends BaseFragment {

    private boolean mainTab;

    /**
     * Use this to create the fragment: onCreate reads the arguments without a null check, so a
     * fragment made with the plain constructor has no Bundle to read.
     */
    public static NineFragment newInstance(boolean mainTab) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_MAIN_TAB", mainTab);
        NineFragment fragment = new NineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainTab = getArguments().getBoolean("EXTRA_MAIN_TAB");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new GoodsListPagerAdapter(getChildFragmentManager()));
        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        // Tabs are added in the order of the adapter's titles, so tab i must stand for page i, and
        // the titles must match the adapter's page count.
        for (String title : GoodsListPagerAdapter.titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // A swipe moves the tab indicator, and a tap on a tab moves the pager; without both
        // listeners the two drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        View back = view.findViewById(R.id.iv_back);
        back.setVisibility(mainTab ? View.GONE : View.VISIBLE);
        // Finishes the whole host activity, not just this fragment; the button can only be tapped
        // when mainTab is false.
        back.setOnClickListener(v -> getActivity().finish());
    }
}
