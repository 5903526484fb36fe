/*
 * Hosts a CouponListFragment for the coupon type passed in the "type" extra, under a coupon-titled
 * toolbar with an up button.
 */
package com.quavanor.huizhaoquan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;

public class CouponListActivity extends BaseToolbarActivity {
    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        CouponListFragment fragment = CouponListFragment.newInstance(type);
        // replace swaps out any fragment already in the container, such as one restored on
        // recreation, so only one list is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle("优惠券");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }
}
