/*
 * Lets the user edit their nickname, prefilled from the "nickname" extra. Save sends a non-empty
 * value to the server. Only on success is it written into the local user table, followed by a
 * toast and finish. On failure the exception message is shown and the screen stays open.
 */
package com.quavanor.huizhaoquan.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.dialog.ProgressDialogFragment;
import com.quavanor.huizhaoquan.util.ToastUtils;

public class ChangeNicknameActivity extends BaseToolbarActivity {
	private String nickname;
	@BindView(R.id.et_nickname)
	EditText nicknameEditText;
	private ProgressDialogFragment loadingDialog;

	@Override
	public int getLayout() {
		return R.layout.activity_change_nickname;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nickname = getIntent().getStringExtra("nickname");
		nicknameEditText.setText(nickname);
	}

	@Override
	public void setupToolbar() {
		super.setupToolbar();
		setTitle("修改昵称");
		mActionBar.setDisplayHomeAsUpEnabled(true);
	}

	@OnClick(R.id.tv_save)
	public void save() {
		// A new dialog is created on each tap. It is shown only for non-empty input, and both
		// result handlers dismiss it.
		loadingDialog = ProgressDialogFragment.newInstance(null);
		final String nickname = nicknameEditText.getText().toString();
		if (!TextUtils.isEmpty(nickname)) {
			loadingDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
			// Results are observed on the main thread because both handlers touch the dialog,
			// toasts and the activity.
			ApiClient.getService().updateNickname(nickname)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> {
						// 更新成功后，同步更新本地用户表中的昵称
						AppDatabase.getInstance(ChangeNicknameActivity.this).getUserDao().updateNickname(nickname);
						loadingDialog.dismiss();
						ToastUtils.show(ChangeNicknameActivity.this, "修改成功");
						finish();
					}, e -> {
						ToastUtils.show(ChangeNicknameActivity.this, e.getMessage());
						loadingDialog.dismiss();
					});
		} else {
			// TextUtils.isEmpty checks length only, so an all-space nickname is still sent.
			ToastUtils.show(this, "昵称不能为空");
		}
	}
}
