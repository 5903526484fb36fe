/*
 * Holds a share image's location string, exposed through its one getter.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 分享图片
 */
public class ShareImage {

    private String location;

    public String getLocation() {
        return location;
    }
}
