/*
 * Holds one image url, set by the second constructor and read back; the no-argument constructor
 * leaves it null.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 轮播图: the image shown by the banner slideshow.
 */
public class Banner {

    private String url;

    public Banner() {
    }

    public Banner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
