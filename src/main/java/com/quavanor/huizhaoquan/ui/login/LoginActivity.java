/*
 * Signs the user in through WeChat. login shows a progress dialog and starts the WeChat
 * authorisation. On success, the returned code is exchanged for an access token, the token and
 * openid fetch the WeChat profile, and the profile is sent to the app's own login call. The
 * returned user is stored in the local database, the saved OPEN_INSTALL_VALUE is reported, and the
 * screen finishes with RESULT_OK. Every failure or cancel path dismisses the dialog; onCreate sets
 * up the share helpers and onDestroy detaches the WeChat API.
 */
package com.quavanor.huizhaoquan.ui.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.bilibili.socialize.share.core.Result;
import com.bilibili.socialize.share.core.Share;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.dialog.ProgressDialogFragment;
import com.quavanor.huizhaoquan.util.SchedulerUtils;
import com.quavanor.huizhaoquan.util.ShareUtils;
import com.quavanor.huizhaoquan.util.SpUtils;
import com.quavanor.huizhaoquan.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

/**
 * 登录页面，提供微信登录
 */
public class LoginActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_login_desc)
    TextView mLoginDescTextView;

    /**
     * Written in the first flatMap and read in the second, because wxLogin needs the openid from
     * the token response and the profile step does not pass it along.
     */
    String openId = null;

    @Override
    public int getLayout () {
        return R.layout.activity_login;
    }

    @OnClick(R.id.ll_login)
    public void login () {
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance("正在登录...");
        dialog.showDialog(getSupportFragmentManager(), ProgressDialogFragment.TAG);

        Share.login(this, SocializeMedia.WEIXIN, new SocializeListeners.ShareListener() {
            @Override
            public void onStart (SocializeMedia media) {

            }

            @Override
            public void onSuccess (SocializeMedia media, int code, Result result) {

                Disposable disposable = ApiClient.getService()
                    .getAccessToken("authorization_code",
                        "YOUR_WX_APP_ID", result.code)
                    .flatMap(authInfo -> {
                        openId = authInfo.getOpenid();
                        return ApiClient.getService().getUserInfo(authInfo.getAccess_token(), openId);
                    }).flatMap(userInfo -> {
                        // An empty avatar URL is sent as null rather than as an empty string.
                        return ApiClient.getService().wxLogin(userInfo.getNickname(), TextUtils.isEmpty(userInfo
                            .getHeadimgurl()) ?
                            null : userInfo.getHeadimgurl(), userInfo.getSex(), openId, userInfo.getUnionid());
                    })
                    .flatMap(model -> {
                        final User user = model.getItems();
                        // The user is stored locally before the success handler runs.
                        AppDatabase.getInstance(LoginActivity.this).getUserDao().insertUser(user);
                        return Observable.just(user);

                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        submitOpenInstall();
                            // setResult must come before finish so the caller receives RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            dialog.dismiss();
                            finish();
                    }, error -> {
                        // On failure the screen stays open so the user can try again; only the
                        // dialog is dismissed.
                        Timber.d("throwable: " + error);
                        ToastUtils.show(LoginActivity.this, error.getMessage());
                        dialog.dismiss();
                    });
                addDisposable(disposable);

            }

            @Override
            public void onError (SocializeMedia media, int code, Throwable e) {
                dialog.dismiss();
            }

            @Override
            public void onCancel (SocializeMedia media) {
                dialog.dismiss();

            }

            @Override
            public void onProgress (SocializeMedia media, String progress) {

            }
        });
    }

    /**
     * Reports the value saved under OPEN_INSTALL_VALUE and sends nothing when none is saved. The
     * request is not added to any screen's disposables, so it can complete after the caller
     * closes, and its result is only logged.
     */
    public static void submitOpenInstall(){
        final String value = SpUtils.getString("OPEN_INSTALL_VALUE","");
        if(!TextUtils.isEmpty(value)){
            ApiClient.getService().reportOpenInstall(value)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe((model) -> {
                    Timber.d("submitOpenInstallfrom open_install_value success %s ",value);
                }, (error) -> {
                    Timber.d("submitOpenInstallfrom open_install_value error %s ",error.getMessage());
                });

        }
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
        ShareUtils.init(this, null);
        ShareUtils.register(this);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // A new API handle for the same app ID is detached when the screen goes away.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        api.detach();
    }

    @Override
    public void setupToolbar () {
        super.setupToolbar();

        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Shows a close icon over a transparent bar instead of the usual toolbar look.
        mToolbar.setNavigationIcon(R.drawable.close_clear_cancel_dark);
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }


}
