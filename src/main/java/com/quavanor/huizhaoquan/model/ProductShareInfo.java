/*
 * Holds a signature, title and description for sharing a product; all three are only read here.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 商品分享信息
 */
public class ProductShareInfo {

    private String signature;
    private String title;
    private String desc;

    public String getSignature() {
        return signature;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
