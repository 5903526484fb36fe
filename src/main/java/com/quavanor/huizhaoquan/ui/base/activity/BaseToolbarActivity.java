/*
 * Adds a toolbar to BaseActivity. Once the layout is bound, onCreate installs the required toolbar
 * as the support action bar, hides its own title and sets a custom back icon. Titles go to either
 * an optional image view or an optional text view, showing one and hiding the other. Both the
 * close icon and the home menu item finish the activity.
 */
package com.quavanor.huizhaoquan.ui.base.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

public abstract class BaseToolbarActivity extends BaseActivity {
    protected ActionBar mActionBar;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @Nullable
    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @Nullable
    @BindView(R.id.iv_close)
    protected ImageView mCloseImageView;
    @Nullable
    @BindView(R.id.iv_title)
    protected ImageView mTitleImageView;


    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first because it binds mToolbar, which setupToolbar needs.
        super.onCreate(savedInstanceState);

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int resId) {
        // Here resId is a drawable shown in the title image view, not a string resource. Nothing
        // happens when the layout has no iv_title view.
        if (mTitleImageView != null) {
            mTitleImageView.setVisibility(View.VISIBLE);
            if (mTitleTextView != null)
                mTitleTextView.setVisibility(View.GONE);
            mTitleImageView.setImageResource(resId);
        }
    }

    public void setTitle(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(View.VISIBLE);
            if (mTitleImageView != null)
                mTitleImageView.setVisibility(View.GONE);
            mTitleTextView.setText(title);
        }
    }

    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }
}
