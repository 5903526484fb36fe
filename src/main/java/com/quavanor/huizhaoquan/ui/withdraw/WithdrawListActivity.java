/*
 * Builds a screen with a fixed list of three withdraw choices, labels for the balance and the
 * frozen money, and a link to the withdraw history. Each choice opens WithdrawActivity with its
 * type and name. The labels and the frozen-money explanation come from two database streams, read
 * on an io thread and applied on the main thread. The explanation is stored in freezeDescription,
 * which the frozen-money click reads later.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.WithdrawConfig;
import com.quavanor.huizhaoquan.model.WithdrawSelector;
import com.quavanor.huizhaoquan.ui.FreezeMoneyDescDialogFragment;
import com.quavanor.huizhaoquan.ui.adapter.WithdrawSelectorBinder;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.xwray.groupie.GroupAdapter;

import cn.soldador.pig.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 提现: the balance and frozen money, the three ways to withdraw, and the way to the records.
 */
public class WithdrawListActivity extends BaseToolbarActivity {

    /**
     * Stays null until the copy config arrives; a tap before then passes null to the dialog.
     */
    private String freezeDescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView balanceView = findViewById(R.id.tv_balance);
        TextView freezeView = findViewById(R.id.tv_freeze_money);
        freezeView.setOnClickListener(v -> FreezeMoneyDescDialogFragment.newInstance(freezeDescription)
                .show(getSupportFragmentManager(), FreezeMoneyDescDialogFragment.TAG));
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, WithdrawHistoryActivity.class)));

        // Three fixed entries, shown in the order they are added here.
        GroupAdapter adapter = new GroupAdapter();
        adapter.add(new WithdrawSelectorBinder(new WithdrawSelector(WithdrawConfig.TYPE_ALIPAY, R.drawable.ic_alipay, "支付宝提现", "提现到支付宝账户")));
        adapter.add(new WithdrawSelectorBinder(new WithdrawSelector(WithdrawConfig.TYPE_WECHAT_PAY, R.drawable.ic_wechat, "微信提现", "提现到微信钱包")));
        adapter.add(new WithdrawSelectorBinder(new WithdrawSelector(WithdrawConfig.TYPE_PHONE_FEE, R.drawable.ic_phone_bill, "话费充值", "充值到手机号")));
        adapter.setOnItemClickListener((item, view) -> {
            // The cast holds because only WithdrawSelectorBinder items are ever added to this
            // adapter.
            WithdrawSelector selector = ((WithdrawSelectorBinder) item).getSelector();
            Intent intent = new Intent(this, WithdrawActivity.class);
            // The type constant goes under "type" and the shown name under "title"; the keys are
            // plain strings, so renaming either side breaks the hand-off.
            intent.putExtra("type", selector.getType());
            intent.putExtra("title", selector.getName());
            startActivity(intent);
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        AppDatabase database = AppDatabase.getInstance(this);
        // The lambda captures the views found above, and the subscription goes to addDisposable
        // along with the next one. Errors are only logged, so the labels keep their layout text.
        addDisposable(database.getUserDao().observeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Shows the money in its plain String form; no unit or rounding is applied
                    // here.
                    balanceView.setText(String.valueOf(user.getMoney()));
                    freezeView.setText("冻结金额 " + user.getFreeze_money() + " 元");
                }, error -> Timber.e(error, "user")));
        // Only the freeze explanation is taken from the copy config.
        addDisposable(database.getCopyConfigDao().getCopyConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copyConfig -> freezeDescription = copyConfig.getFreeze_capital_title(),
                        error -> Timber.e(error, "copy config")));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle("提现");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_list;
    }
}
