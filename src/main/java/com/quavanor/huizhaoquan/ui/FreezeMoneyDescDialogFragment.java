/*
 * Shows a dialog with a text description and one button that closes it. newInstance puts the text
 * in the arguments under desc, onCreate reads it back, and onCreateView binds the views and sets
 * the text. Because the text travels in the arguments, it is there again when the fragment is
 * recreated. onStart sizes the window to full width and content height with a transparent
 * background, and onDestroyView releases the view binding.
 */
package com.quavanor.huizhaoquan.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.soldador.pig.R;

/**
 * 可提现金额冻结说明
 */

public class FreezeMoneyDescDialogFragment extends DialogFragment {
    public static final String TAG = FreezeMoneyDescDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_content)
    TextView mContentTextView;
    private Unbinder unbinder;
    public String description;

    public static FreezeMoneyDescDialogFragment newInstance(final String description) {

        final Bundle args = new Bundle();
        args.putString("desc", description);
        final FreezeMoneyDescDialogFragment fragment = new FreezeMoneyDescDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that newInstance sets.
        description = getArguments().getString("desc");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_dialog_freeze_money_desc,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        mContentTextView.setText(description);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is gone; onCreateView binds again if the view is
        // recreated.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_know)
    public void know() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because the dialog window exists by then; the width and background set
        // here replace the dialog's default size and frame.
        setupWindow();
    }

    private void setupWindow() {
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Match parent width
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Wrap content height
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Set attributes
        getDialog().getWindow().setAttributes(params);

        // Make window background transparent
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }
}
