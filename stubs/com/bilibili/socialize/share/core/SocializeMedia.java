// Stand-in for BiliShare (not served): the platforms the app names.
package com.bilibili.socialize.share.core;

public enum SocializeMedia {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_MONMENT
}
