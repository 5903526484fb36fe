/*
 * Builds a bottom sheet with four platform buttons and a cancel button, and sends a platform tap
 * through the ShareListener into the share library. The calls run in order: onShareStart, then
 * createShareParam to build what is shared, then Share.share, whose completion calls onShareResult
 * with the platform and the code. The sheet stays open while sharing; the listener receives the
 * ShareHelper and can close the sheet through getShareAction.
 */
package com.quavanor.huizhaoquan.util;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.bilibili.socialize.share.core.Share;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

import cn.soldador.pig.R;

/**
 * The share panel: one button per platform; a click shares what the listener creates.
 */
public class ShareHelper {

    private final Activity activity;
    private final ShareListener listener;
    private final ShareAction shareAction;

    private ShareHelper(Activity activity, ShareListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The dialog is made before the panel, so the cancel button's listener can reach it
        // through shareAction.
        this.shareAction = new ShareAction(new BottomSheetDialog(activity));
        View panel = View.inflate(activity, R.layout.dialog_share, null);
        panel.findViewById(R.id.share_wechat).setOnClickListener(v -> share(SocializeMedia.WEIXIN));
        panel.findViewById(R.id.share_moment).setOnClickListener(v -> share(SocializeMedia.WEIXIN_MONMENT));
        panel.findViewById(R.id.share_qq).setOnClickListener(v -> share(SocializeMedia.QQ));
        panel.findViewById(R.id.share_qzone).setOnClickListener(v -> share(SocializeMedia.QZONE));
        // Cancel only dismisses the sheet; no listener callback runs.
        panel.findViewById(R.id.share_cancel).setOnClickListener(v -> shareAction.close());
        shareAction.dialog.setContentView(panel);
    }

    public static ShareHelper create(Activity activity, ShareListener listener) {
        return new ShareHelper(activity, listener);
    }

    public void show() {
        shareAction.dialog.show();
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    private void share(SocializeMedia media) {
        listener.onShareStart(this);
        // The param is built just before sharing, once per tap, so the listener can shape it for
        // the chosen media.
        Share.share(activity, media, listener.createShareParam(this, media), new SocializeListeners.ShareListenerAdapter() {
            @Override
            protected void onComplete(SocializeMedia platform, int code, Throwable error) {
                // Every completion, whether it succeeded or failed, ends here; the error is
                // dropped and only the code is passed on.
                listener.onShareResult(ShareHelper.this, platform, code);
            }
        });
    }

    /** The open panel. */
    public static class ShareAction {
        private final BottomSheetDialog dialog;

        ShareAction(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        public void close() {
            dialog.dismiss();
        }
    }

    public interface ShareListener {
        void onShareStart(ShareHelper shareHelper);

        void onShareResult(ShareHelper shareHelper, SocializeMedia media, int code);

        BaseShareParam createShareParam(ShareHelper shareHelper, SocializeMedia media);
    }
}
