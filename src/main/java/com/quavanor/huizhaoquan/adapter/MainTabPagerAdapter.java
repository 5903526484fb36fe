/*
 * Builds the main bottom-tab pager from three index-aligned lists of titles, icon drawables and
 * fragments, all filled once in the constructor. When showSearchTab is set, a search tab is
 * inserted at index 1 of all three lists, which shifts the later tabs right. getItem returns the
 * stored fragment instances, and createTabView builds each tab view from the title and icon at the
 * same index. setPrimaryItem records the page the pager currently shows so callers can read it
 * back.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.home.GoodsFragment;
import com.quavanor.huizhaoquan.ui.home.HomeSearchFragment;
import com.quavanor.huizhaoquan.ui.home.NineFragment;
import com.quavanor.huizhaoquan.ui.home.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * titles, icons and fragments are public, and they must keep the same length and order because
     * each position reads all three.
     */
    public List<String> titles;
    public List<Integer> icons;
    public List<Fragment> fragments;
    private Context context;
    private boolean showSearchTab;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment primaryFragment;


    public MainTabPagerAdapter(FragmentManager fm, Context context, boolean showSearchTab) {
        super(fm);
        this.context = context;
        this.showSearchTab=showSearchTab;
        titles = new ArrayList<>();
        icons = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("首页");
        titles.add("9.9包邮");
        titles.add("我的");
        icons.add(R.drawable.tab_coupon_selector);
        icons.add(R.drawable.tab_nine_selector);
        icons.add(R.drawable.tab_usercenter_selector);
        fragments.add(GoodsFragment.newInstance(false));
        fragments.add(NineFragment.newInstance(true));
        fragments.add(new UserCenterFragment());
        // Without the search tab, GoodsFragment, NineFragment and UserCenterFragment sit at 0 to
        // 2. With it, HomeSearchFragment takes index 1 and the other two move to 2 and 3.
        if(this.showSearchTab){
            titles.add(1,"找券");
            icons.add(1,R.drawable.tab_search_selector);
            fragments.add(1, new HomeSearchFragment());
        }
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    /**
     * Inflates custom_tab with no parent, so each call returns a new view; position must be below
     * getCount.
     */
    public View createTabView(int position){

        // 自定义底部导航栏
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.title);
        tv.setText(titles.get(position));
        ImageView img = v.findViewById(R.id.icon);
        img.setImageResource(icons.get(position));
        return v;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instance created in the constructor rather than building a new one on each
        // call.
        return fragments.get(i);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The fragment is stored before delegating, so getPrimaryFragment reports the page the
        // pager has just made current.
        primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position,object);
    }
}
