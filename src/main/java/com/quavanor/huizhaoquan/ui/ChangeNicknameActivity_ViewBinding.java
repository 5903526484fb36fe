/*
 * Binds the nickname EditText and routes taps on the save view to save() through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the field, detaches
 * the listener and drops the view before the base unbind. A second unbind throws.
 */
package com.quavanor.huizhaoquan.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class ChangeNicknameActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
	private ChangeNicknameActivity target;
	private View saveView;

	@UiThread
	public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
		super(target, source);
		this.target = target;

		target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nicknameEditText'", EditText.class);
		saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
		saveView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.save();
			}
		});
	}

	@Override
	public void unbind() {
		ChangeNicknameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nicknameEditText = null;

		// Detaching the listener stops the view from keeping a reference to the released activity.
		saveView.setOnClickListener(null);
		saveView = null;

		super.unbind();
	}
}
