/*
 * Builds one GoodsListFragment page per category, titled with the category's name, and passes each
 * page the category id and the adapter's rank mode.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;

import java.util.List;

/** One product list per category; the list grows when the categories arrive. */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Category> categories;
    private final boolean rankMode;

    /**
     * Keeps the caller's list itself, so counts and titles follow later changes to it once the
     * pager is notified.
     */
    public CategoryPagerAdapter(FragmentManager fm, List<Category> categories, boolean rankMode) {
        super(fm);
        this.categories = categories;
        this.rankMode = rankMode;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment. The state adapter calls this only when a position has no
        // live fragment, and hands it any saved state itself.
        return GoodsListFragment.newInstance(categories.get(position).getId(), false, null, rankMode, 0, 0, null);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    public List<Category> getCategories() {
        return categories;
    }
}
