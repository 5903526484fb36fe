/*
 * Screen for requesting a withdrawal to one of three account types, chosen by the intent extra
 * "type". onCreate starts several loads: the stored user, the description text, the account used
 * last time and the amount options. Their callbacks share user, selectedMoney and configList, and
 * each one can finish first. submit validates the form and starts the captcha. The captcha's token
 * callback calls submitWithdraw, which sends the request and then fetches the user again.
 * onUserLoaded stores that user, rebuilds the stored configuration and closes the screen.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.netease.nis.captcha.Captcha;
import io.reactivex.Observable;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.netease.nis.captcha.CaptchaListener;
import com.quavanor.huizhaoquan.adapter.BaseRecyclerAdapter;
import com.quavanor.huizhaoquan.adapter.AdapterItem;
import com.quavanor.huizhaoquan.adapter.WithdrawAdapterItem;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.CallBack;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.model.WithdrawConfig;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.dialog.ProgressDialogFragment;
import com.quavanor.huizhaoquan.ui.widget.SpaceItemDecoration;
import com.quavanor.huizhaoquan.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Item clicks on the amount grid arrive in onItemClick, which updates selectedMoney.
 */
public class WithdrawActivity extends BaseToolbarActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw;
    }

    @BindView(R.id.tv_my_balance)
    TextView mMyBalanceTextView;
    @BindView(R.id.tv_need_money)
    TextView mNeedMoneyTextView;
    @BindView(R.id.tv_withdraw_des)
    TextView mDescriptionTextView;
    @BindView(R.id.tv_withdraw_des2)
    TextView mDescriptionTextView2;
    @BindView(R.id.et_account1_editor)
    EditText etAccount1Editor;
    @BindView(R.id.et_account2_editor)
    EditText etAccount2Editor;
    @BindView(R.id.et_name_editor)
    EditText etNameEditor;
    @BindView(R.id.btn_submit)
    TextView submitButton;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_account2)
    LinearLayout llAccount2;

    @BindView(R.id.tv_name)
    TextView mNameTextView;
    private BaseRecyclerAdapter<WithdrawConfig> configAdapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<WithdrawConfig> configList;
    /**
     * 0 means no amount is chosen, and submit refuses it; otherwise it holds the chosen option's
     * money value.
     */
    private int selectedMoney = 0;
    /**
     * 1, 2 or 3; it picks the layout, the texts, the prefill and the request sent.
     */
    int accountType;
    private User user;
    /**
     * Null until the user callback runs initCaptcha.
     */
    private Captcha captcha;
    /**
     * Created once with the activity and reused for every submission.
     */
    ProgressDialogFragment loadingDialog = ProgressDialogFragment.newInstance("正在提交...");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // user is set only in this callback. Until it arrives the button stays disabled, and once
        // it arrives the button is worked out for the amount already chosen.
        addDisposable(AppDatabase.getInstance(this).getUserDao().findUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userObj -> {
                    user = userObj;
                    mMyBalanceTextView.setText(Html.fromHtml(getResources().getString(R.string.my_balance, userObj.getMoney())));
                    // captcha is built here because it needs the user id, and submit calls it.
                    initCaptcha();
                    if (selectedMoney != 0) {
                        // The amount is scaled by 1000 before comparing with the balance: 5 gives
                        // 5000, so a balance of 4000 disables the button.
                        boolean noEnoughMoney = selectedMoney * 1000 > userObj.getMoney();
                        submitButton.setEnabled(!noEnoughMoney);
                        submitButton.setText(noEnoughMoney ? "余额不足" : "马上兑换");
                    }
                }));
        // Falls back to type 1 when the extra is missing.
        accountType = getIntent().getIntExtra("type", 1);

        setTitle(getIntent().getStringExtra("title"));
        if (accountType == 1) {
            llAccount.setVisibility(View.VISIBLE);
            llAccount2.setVisibility(View.GONE);
            etNameEditor.setHint(R.string.please_enter_your_real_name);
            mDescriptionTextView2.setText("充值的金额将进入您的支付宝中");

        } else if (accountType == 2) {
            llAccount.setVisibility(View.GONE);
            llAccount2.setVisibility(View.GONE);
            etNameEditor.setHint(R.string.please_enter_your_real_name);
            mDescriptionTextView2.setText("充值的金额将进入您的微信零钱中");
        } else if (accountType == 3) {
            llAccount.setVisibility(View.GONE);
            llAccount2.setVisibility(View.GONE);
            etNameEditor.setHint(R.string.please_enter_the_phone_number);
            etNameEditor.setInputType(InputType.TYPE_CLASS_PHONE);
            mNameTextView.setText(R.string.phone_number);
            mDescriptionTextView2.setText("话费将充值到您的手机号码中");
        }

        configList = new ArrayList<>();

        configAdapter = new BaseRecyclerAdapter<WithdrawConfig>(this, configList) {
            @Override
            public AdapterItem<WithdrawConfig> createAdapterItem() {
                return new WithdrawAdapterItem();
            }
        };

        // The top description is taken from the copy config field that matches accountType.
        addDisposable(AppDatabase.getInstance(this).getCopyConfigDao().getCopyConfig()
                .subscribe(copyConfig -> {
                    if (accountType == 1) {
                        mDescriptionTextView.setText(Html.fromHtml(copyConfig.getAlipay_withdraw_top_msg()));
                    } else if (accountType == 2) {
                        mDescriptionTextView.setText(Html.fromHtml(copyConfig.getWechat_withdraw_top_msg()));
                    } else if (accountType == 3) {
                        mDescriptionTextView.setText(Html.fromHtml(copyConfig.getPhonebill_withdraw_top_msg()));
                    }
                }));

        configAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(configAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(this));
        // Prefill the form with the account used for the previous withdrawal
        addDisposable(ApiClient.getService()
                .getWithdrawInfo(accountType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback -> {
                    // A null item leaves the fields empty, and errors are silently ignored.
                    CallBack callBack = callback.getItems();
                    if (callBack != null) {

                        if (accountType == 1) {
                            etAccount1Editor.setText(callBack.getInfo().getAccount());
                            etNameEditor.setText(callBack.getInfo().getUsername());
                        } else if (accountType == 2) {
                            // Type 2 puts the stored username into both fields; type 3 puts the
                            // mobile number into the name field.
                            etAccount1Editor.setText(callBack.getInfo().getUsername());
                            etNameEditor.setText(callBack.getInfo().getUsername());
                        } else {
                            etNameEditor.setText(callBack.getInfo().getMobile());
                        }

                        // Places the cursor after any prefilled text.
                        etNameEditor.setSelection(etNameEditor.getText().length());
                        etAccount1Editor.setSelection(etAccount1Editor.getText().length());
                    }
                }, throwable -> {
                }));

        addDisposable(AppDatabase.getInstance(this).getWithdrawConfigDao().getWithdrawConfigs(accountType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(withdrawConfigs -> {
                    // Sorted by WithdrawConfig's own ordering, so the first entry is the one
                    // preselected.
                    Collections.sort(withdrawConfigs);

                    configList.clear();
                    configList.addAll(withdrawConfigs);
                    // Exactly three options get three columns; any other count gets two.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(this, configList.size() != 3 ? 2 : 3));
                    // The first option is preselected, and the required balance is shown as its
                    // money times 1000.
                    selectedMoney = configList.get(0).getMoney();
                    configList.get(0).setIsSelect(true);
                    mNeedMoneyTextView.setText(Html.fromHtml(getResources().getString(R.string.need_money, (configList.get(0).getMoney() * 1000))));
                    // A still-missing user counts as not enough balance, and the user callback
                    // redoes this check when it arrives.
                    boolean noEnoughMoney = user == null || withdrawConfigs.get(0).getMoney() * 1000 > user.getMoney();
                    submitButton.setEnabled(!noEnoughMoney);
                    submitButton.setText(noEnoughMoney ? "余额不足" : "马上兑换");
                    configAdapter.notifyDataSetChanged();
                }, throwable -> {
                }));
    }

    private void initCaptcha() {
        // Reads user.getUserid(), so it must only run after user is set; only the user callback
        // calls it.
        captcha = new Captcha(this);
        captcha.setCaptchaId("YOUR_APP_KEY");
        captcha.setDebug(false);
        // 10 * 1000 is passed as the timeout.
        captcha.setTimeout(10 * 1000);
        captcha.setDeviceId(user.getUserid());

        captcha.setCaListener(new CaptchaListener() {
            @Override
            public void onReady(boolean fetchStatus) {

            }

            @Override
            public void onValidate(String code, String token, String msg) {
                // The withdrawal request is sent only once a token was obtained
                if (token.length() > 0) {
                    submitWithdraw(token);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void closeWindow() {
                Timber.d("closeWindow");
            }

            @Override
            public void onError(String msg) {
                Timber.e("错误信息" + msg);
            }
        });
    }

    private void submitWithdraw(String token) {
        // The fields are read again when the token arrives, so this uses their current text, not
        // the text checked in submit.
        String account = etAccount1Editor.getText().toString();
        String name = etNameEditor.getText().toString();

        // Shown before the request; onUserLoaded or onError dismisses it.
        loadingDialog.showDialog(getSupportFragmentManager(), "loading");
        if (accountType == 1) {
            // The withdrawal is chained with getUserInfo so that the refreshed balance comes next.
            // A failure in either call goes to onError. Types 2 and 3 send the name field but no
            // account.
            addDisposable(ApiClient.getService()
                    .withdrawToAlipay(selectedMoney, name, account, token)
                    .flatMap(m -> ApiClient.getService().getUserInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        onUserLoaded(m.getItems());
                    }, this::onError));
        } else if (accountType == 2) {
            addDisposable(ApiClient.getService()
                    .withdrawToWechat(selectedMoney, name, token)
                    .flatMap(m -> ApiClient.getService().getUserInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        onUserLoaded(m.getItems());
                    }, this::onError));
        } else if (accountType == 3) {
            addDisposable(ApiClient.getService()
                    .withdrawToPhoneBill(selectedMoney, name, token)
                    .flatMap(m -> ApiClient.getService().getUserInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(m -> {
                        onUserLoaded(m.getItems());
                    }, this::onError));
        }
    }

    // Stores the refreshed user and reloads the withdraw configuration before closing
    private void onUserLoaded(User userItem) {
        // The refreshed user is saved first, so the stored balance reflects the withdrawal.
        AppDatabase.getInstance(this).getUserDao().insertUser(userItem);
        addDisposable(ApiClient.getService()
                .getConfig()
                .flatMap(m -> Observable.just(m.getItems()))
                .flatMap(config -> {
                    List<WithdrawConfig> withdrawConfigList = new ArrayList<>();
                    withdrawConfigList.addAll(WithdrawConfig.getWithDrawByConfig(1, config));
                    withdrawConfigList.addAll(WithdrawConfig.getWithDrawByConfig(2, config));
                    withdrawConfigList.addAll(WithdrawConfig.getWithDrawByConfig(3, config));
                    AppDatabase.getInstance(this).getWithdrawConfigDao().deleteAll();
                    AppDatabase.getInstance(this).getWithdrawConfigDao().insertWithdrawConfigs(withdrawConfigList);
                    AppDatabase.getInstance(this).getConfigDao().deleteAll();
                    AppDatabase.getInstance(this).getConfigDao().insert(config);
                    return Observable.just(config);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // Success and failure both end the same way, with the dialog dismissed, the
                    // same toast and the screen finished.
                    loadingDialog.dismiss();
                    ToastUtils.show(this, "申请提交成功");
                    finish();
                }, throwable -> {
                    // The withdrawal itself went through; only the stored options stay as they were.
                    Timber.e(throwable.getMessage());
                    loadingDialog.dismiss();
                    ToastUtils.show(this, "申请提交成功");
                    finish();
                }));
    }

    private void onError(Throwable throwable) {
        // Dismissed first so the error message is not hidden behind the dialog.
        loadingDialog.dismiss();

        ToastUtils.show(this, throwable.getMessage());
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String account = etAccount1Editor.getText().toString();
        String name = etNameEditor.getText().toString();
        // An account is required only for type 1.
        if (accountType == 1 && TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "支付宝账号不能为空");
            return;
        }
        // The name field is required for every type; type 3 gets a phone-number message because
        // the field holds a phone number there.
        if (TextUtils.isEmpty(name)) {
            if (accountType == 3) {
                ToastUtils.show(this, "手机号不能为空");
            } else {
                ToastUtils.show(this, "收款人姓名不能为空");
            }
            return;
        }
        if (selectedMoney == 0) {
            ToastUtils.show(this, "请选择提现金额");
            return;
        }

        // Same scaling as elsewhere: selectedMoney 10 needs a balance of at least 10000.
        if (selectedMoney * 1000 > user.getMoney()) {
            ToastUtils.show(this, "用户可提现金额不足");
        } else {
            // Passing every check starts the captcha flow. The withdrawal request itself is
            // sent later from its token callback.
            captcha.start();
            captcha.Validate();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes configList, the list the adapter shows.
        selectedMoney = configList.get(position).getMoney();

        boolean noEnoughMoney = user == null || selectedMoney * 1000 > user.getMoney();
        submitButton.setEnabled(!noEnoughMoney);
        submitButton.setText(noEnoughMoney ? "余额不足" : "马上兑换");
        mNeedMoneyTextView.setText(Html.fromHtml(getResources().getString(R.string.need_money, (selectedMoney * 1000))));
        // Exactly one entry ends up selected: the clicked one.
        for (int i = 0; i < configList.size(); i++) {
            configList.get(i).setSelect(position == i);
        }
        configAdapter.notifyDataSetChanged();
    }
}
