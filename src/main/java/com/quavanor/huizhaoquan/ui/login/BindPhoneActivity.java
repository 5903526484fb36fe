/*
 * Lets a user bind a phone number: they request an SMS code, type it in, and submit phone and code
 * to the server. A 60-second CountDownTimer and the counting flag lock the send button between
 * requests. Text watchers on both fields show the clear buttons and enable the send and bind
 * buttons. Both click handlers check the phone for emptiness and format before any network call. A
 * successful bind records the new number on the stored user and closes the screen.
 */
package com.quavanor.huizhaoquan.ui.login;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.dialog.BindPromptDialogFragment;
import com.quavanor.huizhaoquan.util.PhoneUtils;
import com.quavanor.huizhaoquan.util.TextWatcherAdapter;
import com.quavanor.huizhaoquan.util.ToastUtils;

/**
 * 绑定手机号码页面
 */
public class BindPhoneActivity extends BaseToolbarActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_code_desc)
    TextView tvCodeDesc;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_password)
    EditText etCode;
    @BindView(R.id.tvSend)
    Button tvSend;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.iv_delete_code)
    ImageView ivDeleteCode;

    /**
     * Created in onCreate and cancelled in onDestroy, so no tick touches the views after the
     * screen is gone.
     */
    private CountDownTimer countDownTimer;
    // While the countdown runs, typing does not enable the send button again.
    private boolean counting;

    @Override
    public int getLayout () {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSwipeBackEnable(true);

        // Ticks every second for 60 seconds and shows whole seconds left, e.g. 45300 ms left gives
        // 45s.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick (long millisUntilFinished) {
                tvSend.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish () {
                // Clearing counting first lets the text watcher enable the button again on later
                // edits.
                counting = false;
                tvSend.setText(R.string.send_sms_code);
                tvSend.setEnabled(true);
            }
        };

        tvCodeDesc.setOnClickListener(v ->
            new BindPromptDialogFragment().show(getSupportFragmentManager(), BindPromptDialogFragment.TAG));

        bindClearButton(etPhone, ivDeletePhone);
        bindClearButton(etCode, ivDeleteCode);

    }

    private void sendSmsCode (String phone) {
        addDisposable(ApiClient.getService().sendCode(phone, 0, null)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                ToastUtils.show(this, "验证码发送成功");
                // The countdown starts only after the server accepts the request; a failed send
                // leaves the button usable and shows the error message.
                countDownTimer.start();
                counting = true;
                tvSend.setEnabled(false);
            }, error -> ToastUtils.show(this, error.getMessage())));

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @OnClick(R.id.tvSend)
    public void sendCode () {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "手机号不能为空");
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, "手机号不正确");
        } else {
            sendSmsCode(phone);
        }
    }


    /**
     * Used for both fields; each watcher recomputes both buttons from the current text of both
     * fields, so editing either one keeps them in step.
     */
    private void bindClearButton (EditText editText, View clearButtonView) {
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                clearButtonView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Bind needs both fields non-empty; send needs a phone and no running countdown.
                tvBind.setEnabled(!TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(etCode.getText()));
                tvSend.setEnabled(!counting && !TextUtils.isEmpty(etPhone.getText()));
            }
        });

        // Setting null text fires the watcher above, which hides this button and updates the
        // action buttons.
        clearButtonView.setOnClickListener(view -> editText.setText(null));
    }

    @OnClick(R.id.tv_bind)
    public void bindPhone () {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "手机号不能为空");
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, "手机号不正确");
        } else {
            String code = etCode.getText().toString();
            // The code is only checked for emptiness here; whether it matches is decided by the
            // server.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "验证码不能为空");
            } else {
                addDisposable(ApiClient.getService().bindPhone(phone, code).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        ToastUtils.show(BindPhoneActivity.this, "手机绑定成功");
                        // Keeps the locally stored user in step with the server before the screen
                        // closes.
                        AppDatabase.getInstance(BindPhoneActivity.this).getUserDao().updateMobile(phone);
                        finish();
                    }, error -> {
                        ToastUtils.show(BindPhoneActivity.this, error.getMessage());
                    }));
            }
        }
    }

    @Override
    public void setupToolbar () {
        super.setupToolbar();
        setTitle("绑定手机号");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

}
