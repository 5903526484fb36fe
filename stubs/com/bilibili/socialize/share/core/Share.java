// Stand-in for BiliShare (not served): the share and sign-in SDK's entry point.
package com.bilibili.socialize.share.core;

public final class Share {

    private static BiliShareConfiguration configuration;

    private Share() {
    }

    public static void init(BiliShareConfiguration config) {
        configuration = config;
    }
}
