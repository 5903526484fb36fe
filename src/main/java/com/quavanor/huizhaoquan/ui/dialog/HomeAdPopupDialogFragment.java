/*
 * Shows a big ad image with a close button. The image and target url travel in the arguments
 * Bundle, while needLogin is a plain field set by newInstance or setNeedLogin. A tap on the image
 * opens LoginActivity when needLogin is true, otherwise WebViewActivity with the url, then
 * dismisses; close only dismisses.
 */
package com.quavanor.huizhaoquan.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavanor.huizhaoquan.ui.WebViewActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

import cn.soldador.pig.R;

/**
 * The new-user red packet: its big image opens its page, or login for a signed-out user.
 */
public class HomeAdPopupDialogFragment extends DialogFragment {

    public static final String TAG = "HomeAdPopupDialogFragment";

    /**
     * Not stored in the arguments, so a fragment the system recreates comes back with false until
     * setNeedLogin is called again.
     */
    private boolean needLogin;

    public static HomeAdPopupDialogFragment newInstance(boolean needLogin, String bigImg, String url) {
        Bundle args = new Bundle();
        args.putString("bigImg", bigImg);
        args.putString("url", url);
        HomeAdPopupDialogFragment fragment = new HomeAdPopupDialogFragment();
        fragment.setArguments(args);
        // Set on the instance after the Bundle, as a boolean field rather than an argument.
        fragment.needLogin = needLogin;
        return fragment;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_ad, container, false);
        ImageView image = view.findViewById(R.id.iv_ad);
        // Needs the arguments from newInstance; built any other way, getArguments() returns null
        // here.
        ImageLoader.with(this).load(getArguments().getString("bigImg")).into(image);
        image.setOnClickListener(v -> {
            Intent intent;
            // Read at tap time, so a setNeedLogin call after showing still changes the target.
            if (needLogin) {
                intent = new Intent(getActivity(), LoginActivity.class);
            } else {
                intent = new Intent(getActivity(), WebViewActivity.class);
                // The url is passed under the key "url" exactly as given, with no null check.
                intent.putExtra("url", getArguments().getString("url"));
            }
            startActivity(intent);
            // Allows state loss so dismissing after the activity saved its state does not throw
            // while the next screen starts.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
