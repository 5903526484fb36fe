/*
 * Connects WithdrawActivity's fields to views in its layout and routes clicks on the submit button
 * to submit(). The constructor looks up every view by id and fails at once if one is missing or
 * has the wrong type. unbind reverses this by nulling every field and detaching the click
 * listener, then lets the base class clear its own bindings. A second unbind throws because target
 * is already null.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private WithdrawActivity target;

    private View submitView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted name appears
        // in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mMyBalanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'mMyBalanceTextView'", TextView.class);
        target.mNeedMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'mNeedMoneyTextView'", TextView.class);
        target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_des, "field 'mDescriptionTextView'", TextView.class);
        target.mDescriptionTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_des2, "field 'mDescriptionTextView2'", TextView.class);
        target.etAccount1Editor = Utils.findRequiredViewAsType(source, R.id.et_account1_editor, "field 'etAccount1Editor'", EditText.class);
        target.etAccount2Editor = Utils.findRequiredViewAsType(source, R.id.et_account2_editor, "field 'etAccount2Editor'", EditText.class);
        target.etNameEditor = Utils.findRequiredViewAsType(source, R.id.et_name_editor, "field 'etNameEditor'", EditText.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
        // btn_submit is looked up once and kept in submitView, so the click listener can be
        // detached in unbind().
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'submit'");
        target.submitButton = Utils.castView(submitView, R.id.btn_submit, "field 'submitButton'", TextView.class);

        // The debouncing listener suppresses repeated clicks in quick succession, so one burst of
        // taps calls submit() only once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });

        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llAccount2 = Utils.findRequiredViewAsType(source, R.id.ll_account2, "field 'llAccount2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;

        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later call hits the guard above.
        this.target = null;

        target.mRecyclerView = null;
        target.mMyBalanceTextView = null;
        target.mNeedMoneyTextView = null;
        target.mDescriptionTextView = null;
        target.mDescriptionTextView2 = null;
        target.etAccount1Editor = null;
        target.etAccount2Editor = null;
        target.etNameEditor = null;
        target.mNameTextView = null;
        target.submitButton = null;
        target.llAccount = null;
        target.llAccount2 = null;

        // Removing the listener stops the view from holding the activity through target.
        submitView.setOnClickListener(null);
        submitView = null;

        // The base class's bindings are released after this class's own fields.
        super.unbind();
    }
}
