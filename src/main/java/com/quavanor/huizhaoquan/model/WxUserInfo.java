/*
 * Holds WeChat profile fields, all read-only: nickname, headimgurl, an int sex and unionid.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 微信用户信息
 */
public class WxUserInfo {

    private String nickname;
    private String headimgurl;
    private int sex;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }
}
