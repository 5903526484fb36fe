// Stand-in for BiliShare (not served): the result of a sign-in, with its auth code.
package com.bilibili.socialize.share.core;

public class Result {

    public final String code;

    public Result(String code) {
        this.code = code;
    }
}
