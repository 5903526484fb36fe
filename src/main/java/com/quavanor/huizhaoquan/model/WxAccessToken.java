/*
 * Holds the openid and access_token returned by a WeChat authorization, both read-only.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 微信授权 token
 */
public class WxAccessToken {

    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
