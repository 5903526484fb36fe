package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.a.a_2;
import butterknife.a.b_2;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

/**
 * Binds the nickname field and wires tv_save to save().
 */
public class ChangeNicknameActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
	private ChangeNicknameActivity target;
	private View saveView;

	@UiThread
	public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
		super(target, source);
		this.target = target;

		target.nicknameEditText = b_2.b(source, R.id.et_nickname, "field 'nicknameEditText'", EditText.class);
		saveView = b_2.a(source, R.id.tv_save, "method 'save'");
		saveView.setOnClickListener(new a_2() {
			@Override
			public void a(View v) {
				target.save();
			}
		});
	}

	@Override
	public void a() {
		ChangeNicknameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nicknameEditText = null;

		// Removing the listener stops the view from holding the activity after unbinding.
		saveView.setOnClickListener(null);
		saveView = null;

		super.a();
	}
}
