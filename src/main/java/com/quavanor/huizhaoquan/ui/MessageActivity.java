/*
 * Shows a message screen: a tabbed ViewPager fed by NoticePagerAdapter, with a titled toolbar that
 * has an up arrow.
 */
package com.quavanor.huizhaoquan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.adapter.NoticePagerAdapter;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;

public class MessageActivity extends BaseToolbarActivity {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;


    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager.setAdapter(new NoticePagerAdapter(getSupportFragmentManager()));
        // The adapter is set first, so setupWithViewPager can build the tabs from it.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // mActionBar is available here because it is used only after super.setupToolbar().
        setTitle("消息");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }
}
