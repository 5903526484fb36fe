/*
 * Sets up the share library and registers the app with WeChat.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;

import com.bilibili.socialize.share.core.BiliShareConfiguration;
import com.bilibili.socialize.share.core.Share;
import com.quavanor.huizhaoquan.ShareConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** Sets up sharing with the given configuration, or the app's own when null. */
    public static void init(Context context, BiliShareConfiguration configuration) {
        // ShareConfig.configure runs before Share.init, so its settings are in place when the
        // library starts.
        ShareConfig.configure();
        Share.init(configuration != null ? configuration : new BiliShareConfiguration.Builder(context).build());
    }

    /** Registers the app with WeChat, which signs in and shares. */
    public static void register(Context context) {
        // Signature checking is off; the same app id is used both to create the API and to
        // register.
        WXAPIFactory.createWXAPI(context, WX_APP_ID, false).registerApp(WX_APP_ID);
    }
}
