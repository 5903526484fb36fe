/*
 * Image url with width and height kept as strings, so a caller parses them before doing
 * arithmetic, e.g. "750" to 750.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 商品图片: a banner or detail image with its size.
 */
public class GoodsImage {

    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
