/*
 * Shows a non-cancelable progress dialog whose message comes from the arguments that newInstance
 * sets; showDialog adds it with commitAllowingStateLoss.
 */
package com.quavanor.huizhaoquan.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** A waiting dialog with an optional message. */
public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "ProgressDialogFragment";

    public static ProgressDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        // A null message is stored as is and passed on to setMessage.
        args.putString("message", message);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        // Set on the DialogFragment, so back and outside taps do not close it; only a dismiss by
        // the caller does.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("message"));
        return dialog;
    }

    /** Shows the dialog even after the activity saved its state. */
    public void showDialog(FragmentManager manager, String tag) {
        // The dialog may be missing if the activity is recreated before the state loss is made up;
        // unlike show(), this also never throws after onSaveInstanceState.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
