/*
 * Wrappers that store developer credentials in SharePlatformConfig per platform, passing
 * alternating field-name and value arguments.
 */
package com.quavanor.huizhaoquan;

import com.bilibili.socialize.share.core.SharePlatformConfig;
import com.bilibili.socialize.share.core.SocializeMedia;

public class ShareKeys {

    public static void setSinaAppKey(String appSecret) {
        SharePlatformConfig.addPlatformDevInfo(SocializeMedia.SINA,
                "appKey", appSecret);
    }

    /**
     * One app id and key are written for both QQ and QZONE, so the two entries always match.
     */
    public static void setQqKeys(String appId, String appKey) {
        SharePlatformConfig.addPlatformDevInfo(SocializeMedia.QQ,
                "appId", appId,
                "appKey", appKey);
        SharePlatformConfig.addPlatformDevInfo(SocializeMedia.QZONE,
                "appId", appId,
                "appKey", appKey);
    }

    /**
     * The same id and secret go to both the chat and the moments targets. The field name here is
     * the capitalised AppSecret, unlike appId and appKey.
     */
    public static void setWeixinKeys(String appId, String appSecret) {
        SharePlatformConfig.addPlatformDevInfo(SocializeMedia.WEIXIN,
                "appId", appId,
                "AppSecret", appSecret);
        SharePlatformConfig.addPlatformDevInfo(SocializeMedia.WEIXIN_MONMENT,
                "appId", appId,
                "AppSecret", appSecret);
    }
}
