// Stand-in for BiliShare, the share and sign-in SDK (not served). Sharing records what was shared
// and reports success (200); sign-in answers at once with a new auth code.
package com.bilibili.socialize.share.core;

import android.app.Activity;

import com.bilibili.socialize.share.core.shareparam.BaseShareParam;

public final class Share {

    public static final int CODE_SUCCESS = 200;

    private static BiliShareConfiguration configuration;
    private static BaseShareParam lastShared;
    private static SocializeMedia lastMedia;
    private static int nextCode;

    private Share() {
    }

    public static void init(BiliShareConfiguration config) {
        configuration = config;
    }

    public static void share(Activity activity, SocializeMedia media, BaseShareParam param,
                             SocializeListeners.ShareListener listener) {
        lastShared = param;
        lastMedia = media;
        if (listener != null) {
            listener.onStart(media);
            listener.onSuccess(media, CODE_SUCCESS, null);
        }
    }

    public static void login(Activity activity, SocializeMedia media, SocializeListeners.ShareListener listener) {
        listener.onStart(media);
        listener.onSuccess(media, CODE_SUCCESS, new Result("auth-" + media.name().toLowerCase() + "-" + (++nextCode)));
    }

    /** What was shared last, or null. */
    public static BaseShareParam getLastShared() {
        return lastShared;
    }

    /** Where the last share went, or null. */
    public static SocializeMedia getLastMedia() {
        return lastMedia;
    }
}
