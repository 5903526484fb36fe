/*
 * Toolbar screen titled with a fixed string, with up navigation, whose content area shows a
 * WithdrawRecordFragment.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;

public class WithdrawHistoryActivity extends BaseToolbarActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replace runs on every onCreate, so after recreation a fresh fragment replaces any
        // restored one in R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new WithdrawRecordFragment()).commit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle("提现记录");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }
}
