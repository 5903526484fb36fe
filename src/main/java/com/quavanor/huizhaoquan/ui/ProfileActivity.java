/*
 * Shows the stored user's nickname and phone, and opens the screens that change them. onCreate
 * subscribes to observeUser on the io scheduler and applies each emission on the main thread, so
 * when another screen writes the user table and the Flowable emits again, this screen follows. The
 * subscription goes to addDisposable, and each emission also refreshes the user field that the
 * nickname click reads.
 */
package com.quavanor.huizhaoquan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.login.BindPhoneActivity;

import cn.soldador.pig.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 我的设置: the signed-in user's nickname, which ChangeNicknameActivity edits, and phone, which
 * BindPhoneActivity binds.
 */
public class ProfileActivity extends BaseToolbarActivity {

    private TextView nicknameView;
    private TextView mobileView;
    private User user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nicknameView = findViewById(R.id.tv_nickname);
        mobileView = findViewById(R.id.tv_mobile);
        findViewById(R.id.ll_nickname).setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangeNicknameActivity.class);
            // user is null until the first emission, so a tap before then passes a null nickname.
            intent.putExtra("nickname", user == null ? null : user.getNickname());
            startActivity(intent);
        });
        // Opens the bind screen with no extras, whether or not a phone is already bound.
        findViewById(R.id.ll_mobile).setOnClickListener(v -> startActivity(new Intent(this, BindPhoneActivity.class)));
        addDisposable(AppDatabase.getInstance(this).getUserDao().observeUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Kept so the nickname click hands over the latest value, not the one read at
                    // start.
                    this.user = user;
                    nicknameView.setText(user.getNickname());
                    // TextView.setText treats null as empty, so a user without a phone shows a
                    // blank field.
                    mobileView.setText(user.getMobile());
                }, error -> Timber.e(error, "user")));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle("我的设置");
        // Called after super.setupToolbar(), which this relies on to have set mActionBar.
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }
}
