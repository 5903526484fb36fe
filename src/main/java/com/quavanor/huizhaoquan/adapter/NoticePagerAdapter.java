/*
 * Feeds a single-page pager, titled by the one entry in titles, whose page is a NoticeFragment.
 */
package com.quavanor.huizhaoquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavanor.huizhaoquan.ui.NoticeFragment;

public class NoticePagerAdapter extends FragmentPagerAdapter {

    private String[] titles = {"公告"};
    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Passes the page index plus one, so the only page, index 0, passes 1.
        return NoticeFragment.newInstance(i + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
