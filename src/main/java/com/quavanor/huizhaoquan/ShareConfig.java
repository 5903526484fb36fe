/*
 * Registers the QQ, WeChat and Sina share keys through ShareKeys only when SharePlatformConfig
 * holds no configuration yet, so repeated calls keep the first keys.
 */
package com.quavanor.huizhaoquan;

import com.bilibili.socialize.share.core.SharePlatformConfig;

public class ShareConfig {

    public static void configure() {

        if (!SharePlatformConfig.hasAlreadyConfig()) {

            ShareKeys.setQqKeys("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

            ShareKeys.setWeixinKeys("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

            ShareKeys.setSinaAppKey("");
        }
    }
}
