/*
 * Provides a two-page pager. Its tab titles come from the static titles array, and each page is a
 * new GoodsListFragment built with fixed arguments for that page.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;

public class GoodsListPagerAdapter extends FragmentPagerAdapter {

    public static final String[] titles = { "9.9包邮","19.9包邮"  };

    public GoodsListPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Page 0 passes 0f and 9.9f as the fifth and sixth arguments, and every other page passes
        // 10f and 20f. FragmentPagerAdapter calls this only when it has no fragment yet for that
        // position.
        return GoodsListFragment.newInstance(null,false,null,false,i == 0?0f:10f,i==0?9.9f:20F,null);
    }

}
