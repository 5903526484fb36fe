/*
 * Shows a plain alert whose title and message come from string resources, with an OK button whose
 * null listener just lets the dialog close. TAG gives callers a fixed name to show it under and
 * find it by.
 */
package com.quavanor.huizhaoquan.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.soldador.pig.R;

/** Tells why a phone number is bound. */
public class BindPromptDialogFragment extends DialogFragment {

    public static final String TAG = "BindPromptDialogFragment";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.bind_prompt_title)
                .setMessage(R.string.bind_prompt_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
